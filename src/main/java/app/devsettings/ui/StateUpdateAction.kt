/*
 * Runs a no-argument UI action that reads or writes a Compose MutableState and then passes a value
 * to the callback, with the variant fixed at construction choosing which.
 */
package app.devsettings.ui

import ai.zalvilix.wire.models.Author
import androidx.compose.runtime.MutableState as k1_2

class StateUpdateAction(
    private val callback: (Any?) -> Unit,
    private val state: k1_2<Any?>,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            // Variants 0, 4 and 5 write a Boolean before calling back: 0 stores true and reports
            // false, 4 stores false and reports true, 5 stores false and reports false.
            0 -> {
                state.value = true
                callback(false)
            }

            // Variants 1 and 3 and every unlisted value forward the state's current text; the cast
            // fails unless the state holds a String.
            1 -> {
                callback(state.value as String)
            }

            2 -> {
                // Variant 2 needs an Author; the !! throws NullPointerException when the state
                // holds null.
                val value = state.value as Author?
                value!!
                callback(value)
            }

            3 -> {
                callback(state.value as String)
            }

            4 -> {
                state.value = false
                callback(true)
            }

            5 -> {
                state.value = false
                callback(false)
            }

            else -> {
                callback(state.value as String)
            }
        }
    }
}
