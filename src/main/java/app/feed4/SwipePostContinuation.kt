/*
 * POSTs a swipe direction for a post, with a context built from the handler's current interaction
 * context, and suspends until the call ends. The result is not inspected, so unlike bookmarkPost a
 * failure is not passed to onApiError.
 */
package app.feed4

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.common.api.EmptyResponse
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.models.responses.PostSwipeRequest
import app.executor.ApiClient
import app.network.HttpMethod

suspend fun swipePost(handler: PostActionHandler, post: UserContentPost, swipeDirection: Int) {
    val userSession = handler.userSession
    val postId = post.id
    // The direction is widened to Long for the request body.
    val request = PostSwipeRequest(
        swipeDirection.toLong(),
        handler.buildContext(post, handler.interactionContext),
    )
    val builder = ApiClient.newRequest(userSession)
    builder.method = HttpMethod.POST
    builder.setPath("/user_content/$postId/swipe")
    builder.setBody(request)
    builder.responseClass = EmptyResponse::class.java
    builder.errorClass = EmptyError::class.java
    val apiRequest = builder.build()
    apiRequest.addCallbacks(onResult = null)
    ApiClient.awaitResult(apiRequest)
}
