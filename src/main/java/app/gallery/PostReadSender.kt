/*
 * Reports a post as read without checking whether it is loaded. It posts a PostReadRequest built
 * from the post id and the interaction context in bottomBarState, with no callbacks attached, and
 * suspends until the request completes.
 */
package app.gallery

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.common.api.EmptyResponse
import ai.zalvilix.wire.models.PostInteractionContext
import ai.zalvilix.wire.models.responses.PostReadRequest
import ai.zalvilix.wire.usercontent.links.detail.UserLinkPostDetailFragment
import app.executor.ApiClient
import app.network.HttpMethod
import app.session2.UserSessionLookup

suspend fun sendPostRead(fragment: UserLinkPostDetailFragment) {
    val session = UserSessionLookup.requireUserSession(fragment)
    val postId = fragment.getPostId()
    val context = fragment.bottomBarState.value as PostInteractionContext
    // The read time here is 0L, unlike sendPostReadIfLoaded, which passes the caller's time.
    val request = PostReadRequest(postId, null, 0L, context)
    val requestBuilder = ApiClient.newRequest(session)
    requestBuilder.setMethod(HttpMethod.POST)
    requestBuilder.setPath("/user_content/read")
    requestBuilder.setBody(request)
    requestBuilder.setResponseClass(EmptyResponse::class.java)
    requestBuilder.setErrorClass(EmptyError::class.java)
    val builtRequest = requestBuilder.build()
    builtRequest.addCallbacks(null, null, null, null)
    ApiClient.awaitRequest(builtRequest)
}
