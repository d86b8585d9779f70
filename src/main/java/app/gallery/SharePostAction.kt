/*
 * Tells the backend that a post was shared by sending a POST to the post's shared path, with the
 * source mapping and the message as the body. The request is built from the session and suspends
 * until the call finishes; both the response and the error are typed as empty.
 */
package app.gallery

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.common.api.EmptyResponse
import ai.zalvilix.wire.models.PostInteractionContext
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.responses.ShareRequest
import app.session2.UserSession
import app.executor.ApiClient
import app.network.HttpMethod

class SharePostAction(
    val session: UserSession,
    val postId: String,
    val mapping: SourceMapping,
    val message: String
) {
    suspend fun share() {
        val request = ShareRequest(PostInteractionContext(mapping), message)
        val client = ApiClient.newRequest(session)
        client.method = HttpMethod.POST
        client.setPath(
            "/user_content/$postId/shared"
        )
        client.body = request
        client.responseClass = EmptyResponse::class.java
        client.errorClass = EmptyError::class.java
        val call = client.build()
        // Callbacks are attached to the built call before it is awaited.
        call.addCallbacks()
        ApiClient.await(call)
    }
}
