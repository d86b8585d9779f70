package app.feed3

import ai.zalvilix.wire.models.UserContentPost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits 64 ms, then passes [post] and [flag] to [onPostReady].
 *
 * @param onPostReady The callback.
 * @param post The UserContentPost.
 * @param flag The value passed along with the post.
 */
fun postReadyBlock(
    onPostReady: (UserContentPost, Boolean) -> Unit,
    post: UserContentPost,
    flag: Boolean
): suspend CoroutineScope.() -> Unit = {
    delay(64L)
    onPostReady(post, flag)
}
