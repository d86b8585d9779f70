/*
 * Sets or clears a bookmark on a post. It builds the interaction context and registers an update
 * on the session's cached post through observe, using two transforms that carry the step and the
 * flag. The update is attached to the request with applyCommitUpdate, and then the POST is sent
 * and awaited.
 */
package app.feed4

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.common.api.EmptyResponse
import ai.zalvilix.wire.models.PostInteractionContext
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.models.responses.PostBookmarkRequest
import app.executor.ApiClient
import app.lambdas2.UserContentPostTransform
import app.network.Failure
import app.network.HttpMethod
import app.reading.ui.applyCommitUpdate

suspend fun bookmarkPost(
    handler: PostActionHandler,
    post: UserContentPost,
    bookmarked: Boolean,
    context: PostInteractionContext,
) {
    val userSession = handler.userSession
    val postId = post.id
    val builtContext = handler.buildContext(post, context)
    val request = PostBookmarkRequest(bookmarked, builtContext)
    // Bookmarking gives 1 and removing gives -1, so both transforms receive a signed change.
    val step = if (bookmarked) 1 else -1
    val update = userSession.holder.userPosts.observe(
        postId,
        UserContentPostTransform(step, bookmarked, 0),
        UserContentPostTransform(bookmarked, step, 1),
    )
    val builder = ApiClient.newRequest(userSession)
    builder.method = HttpMethod.POST
    builder.setPath("/user_content/$postId/bookmark")
    builder.setBody(request)
    builder.responseClass = EmptyResponse::class.java
    builder.errorClass = EmptyError::class.java
    val apiRequest = builder.build()
    apiRequest.applyCommitUpdate(update)
    apiRequest.addCallbacks(onResult = null)
    val result = ApiClient.awaitResult(apiRequest)
    // Only failures reach the handler; a success is not inspected further.
    if (result is Failure) {
        handler.onApiError(result.error)
    }
}
