/*
 * Tells the server that a post was read at the caller's readAt time, but only when the post is
 * present in the session's post store. It builds a PostReadRequest from the post id, the
 * PostInteractionContext held in bottomBarState and readAt. It then posts the request and suspends
 * until it completes, with no callbacks attached.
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

suspend fun sendPostReadIfLoaded(readAt: Long, fragment: UserLinkPostDetailFragment) {
    val session = UserSessionLookup.requireUserSession(fragment)
    val userPosts = session.holder.userPosts
    val postId = fragment.getPostId()
    val post = userPosts.stateStorage.get(postId)
    // Without a stored post nothing is sent, so no read is reported for a post the session does
    // not hold.
    if (post == null) return
    val session2 = UserSessionLookup.requireUserSession(fragment)
    val postId2 = fragment.getPostId()
    val interactionContext = fragment.bottomBarState.value as PostInteractionContext
    val request = PostReadRequest(postId2, null, readAt, interactionContext)
    val builder = ApiClient.newRequest(session2)
    builder.setMethod(HttpMethod.POST)
    builder.setPath("/user_content/read")
    builder.setBody(request)
    builder.setResponseClass(EmptyResponse::class.java)
    builder.setErrorClass(EmptyError::class.java)
    val apiRequest = builder.build()
    apiRequest.addCallbacks(null, null, null, null)
    ApiClient.awaitRequest(apiRequest)
}
