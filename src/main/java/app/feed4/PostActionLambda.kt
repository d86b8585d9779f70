/*
 * Callback that takes the user's on/off choice for seeing fewer posts like this one, sends it to
 * the server, then runs callback after 500 ms. variant picks the route: 0 goes through hidePost,
 * which adds haptics and onApiError reporting, and any other value enqueues the request directly.
 */
package app.feed4

import ai.zalvilix.wire.models.UserContentPost
import app.lambdas2.WireApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PostActionLambda(
    private val controller: PostActionHandler,
    private val post: UserContentPost,
    private val scope: CoroutineScope,
    private val callback: () -> Unit,
    private val variant: Int
) : (Boolean) -> Unit {

    private fun onResult(enabled: Boolean) {
        when (variant) {
            0 -> {
                controller.hidePost(post, enabled)
                scope.launch {
                    delayedCallback(callback)
                }
            }
            else -> {
                val interaction = controller.interactionContext
                val id = post.id
                val postContext = controller.buildContext(post, interaction)
                // Queued without awaiting the result, unlike the hidePost path.
                WireApi.showFewerPosts(controller.userSession, id, postContext, enabled).enqueue(null)
                scope.launch {
                    delayedCallbackAlt(callback)
                }
            }
        }
    }

    override fun invoke(enabled: Boolean) {
        onResult(enabled)
    }
}
