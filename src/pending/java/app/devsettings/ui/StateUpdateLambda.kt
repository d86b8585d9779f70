/*
 * A one-argument callback whose kind decides how the incoming value updates the held state and
 * what is passed to the wrapped callback. Booleans and fetch results are stored and forwarded,
 * text loses its newlines, offsets are mapped through the stored result, and kind 5 resets the
 * state while forwarding an index.
 */
package app.devsettings.ui

import ui.geometry.Offset
import kotlin.jvm.internal.Lambda
import runtime.MutableState
import text.FetchResult
import textinput.CommentState

class StateUpdateLambda : Lambda<Any?>, (Any?) -> Any? {
    val kind: Int
    val state: MutableState<Any?>
    val callback: (Any?) -> Any?

    constructor(state: MutableState<Any?>, callback: (Any?) -> Any?, kind: Int) : super(1) {
        this.kind = kind
        this.state = state
        this.callback = callback
    }

    /**
     * Same fields as the first constructor; only the parameter order differs.
     */
    constructor(callback: (Any?) -> Any?, state: MutableState<Any?>, kind: Int) : super(1) {
        this.kind = kind
        this.callback = callback
        this.state = state
    }

    // Stores the new result and forwards it to the callback.
    fun emit(value: FetchResult) {
        when (kind) {
            2, 3, 6 -> {
                state.value = value
                callback(value)
            }
            else -> {
                state.value = value
                callback(value)
            }
        }
    }

    // Maps a position to an offset in the stored result and forwards it.
    fun update(position: Long) {
        when (kind) {
            4, 7 -> {
                // With no result stored yet, the position is dropped and the callback is not
                // called.
                val value = state.value as FetchResult?
                if (value != null) {
                    callback(value.offsetForPosition(position))
                }
            }
            else -> {
                val value = state.value as FetchResult?
                if (value != null) {
                    callback(value.offsetForPosition(position))
                }
            }
        }
    }

    override fun invoke(rawValue: Any?): Any? {
        return when (kind) {
            0 -> {
                val enabled = rawValue as Boolean
                state.value = enabled
                callback(enabled)
                Unit
            }

            1 -> {
                val fieldValue = rawValue as CommentState
                // Every newline is removed, e.g. "a\nb" becomes "ab"; the state keeps a
                // CommentState copy while the callback gets the plain string.
                val input = fieldValue.annotatedText.text.replace("\n", "")
                val updated = CommentState.copyWithText(fieldValue, input, 0L, 6)
                state.value = updated
                callback(input)
                Unit
            }

            2, 3, 6, 8 -> {
                emit(rawValue as FetchResult)
                Unit
            }

            4, 7, 9 -> {
                update((rawValue as Offset).value)
                Unit
            }

            5 -> {
                val index = (rawValue as Number).toInt()
                // The state is set to false before the callback sees the index.
                state.value = false
                callback(index)
                Unit
            }

            else -> {
                val position = (rawValue as Offset).value
                // Here the callback's result is returned as a Boolean, and false is returned when
                // no result is stored.
                val value = state.value as FetchResult?
                if (value != null) callback(value.offsetForPosition(position)) as Boolean else false
            }
        }
    }
}
