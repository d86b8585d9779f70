/*
 * Loads one post's details from the server and suspends until the request finishes. It sends a GET
 * to the post's details path, decodes success as UserPostDetailsResponse and errors as EmptyError,
 * and passes a ResponseHandler built from the session and post id in the fourth callback slot.
 */
package app.gallery

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.UserPostDetailsResponse
import ai.zalvilix.wire.usercontent.links.detail.UserLinkPostDetailFragment
import app.executor.ApiClient
import app.network.HttpMethod
import app.session2.UserSessionLookup
import app.lambdas2.ResponseHandler

suspend fun fetchPostDetails(fragment: UserLinkPostDetailFragment) {
    val session = UserSessionLookup.requireUserSession(fragment)
    val postId = fragment.getPostId()
    val requestBuilder = ApiClient.newRequest(session)
    requestBuilder.setMethod(HttpMethod.GET)
    requestBuilder.setPath("/user_content/post/" + postId + "/details")
    val handler = ResponseHandler(session, postId, 6)
    requestBuilder.setResponseClass(UserPostDetailsResponse::class.java)
    requestBuilder.setErrorClass(EmptyError::class.java)
    val request = requestBuilder.build()
    request.addCallbacks(null, null, null, handler)
    ApiClient.awaitRequest(request)
}
