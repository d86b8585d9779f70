/*
 * After a 64 ms pause, sends showFewerPosts for the post with enabled, using the handler's
 * interaction context merged through buildContext; the result is not awaited.
 */
package app.feed4

import app.lambdas2.WireApi
import ai.zalvilix.wire.models.UserContentPost
import kotlinx.coroutines.delay

suspend fun postSaveCoroutine(
    controller: PostActionHandler,
    post: UserContentPost,
    enabled: Boolean
) {
    delay(64)
    val context = controller.interactionContext
    val postId = post.id
    val context2 = controller.buildContext(post, context)
    WireApi.showFewerPosts(controller.userSession, postId, context2, enabled).enqueue(null)
}
