/*
 * Runs a suspending submit action on the comment text while busyState is true. If the action
 * returns true, it releases the resource, replaces the comment with a new default CommentState and
 * calls onComplete.
 */
package app.gallery

import app.comments.CommentState
import app.resources.ColorSpec
import app.resources.ResourceCleaner
import app.resources.ResourceHandle
import app.state.StateHolder

suspend fun runBusyState(
    action: suspend (String) -> Boolean,
    resource: ResourceHandle,
    listener: ColorSpec,
    busyState: StateHolder<Boolean>,
    valueState: StateHolder<CommentState>
) {
    try {
        busyState.value = true
        val fieldValue = valueState.value.content.text
        if (action(fieldValue)) {
            ResourceCleaner.release(resource)
            valueState.value = CommentState()
            listener.onComplete()
        }
    } finally {
        // Because this runs in finally, a thrown error or a cancellation does not leave the busy
        // flag set.
        busyState.value = false
    }
}
