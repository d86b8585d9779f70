/*
 * A shared function object that ignores both the SaverScope and the value and always returns null.
 */
package saver

import androidx.compose.runtime.saveable.SaverScope

class NullSaver : Function2<SaverScope, Any?, Any?> {
    override fun invoke(scope: SaverScope, value: Any?) = null

    companion object {
        val NULL_SAVER = NullSaver()
    }
}
