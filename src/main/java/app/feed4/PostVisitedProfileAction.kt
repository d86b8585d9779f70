/*
 * Records that the viewer opened the author's profile from a post. invoke posts the owner's
 * current interaction context to a path holding the post id. It waits for the reply but reads
 * neither success nor failure.
 */
package app.feed4

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.common.api.EmptyResponse
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.models.responses.PostVisitedProfileRequest
import app.executor.ApiClient
import app.network.HttpMethod

/**
 * Records that the user navigated to the profile of the post's author.
 */
class PostVisitedProfileAction(private val owner: PostActionHandler, private val post: UserContentPost) {
    suspend operator fun invoke() {
        val session = owner.userSession
        val postId = post.id
        // Uses owner.interactionContext directly, without passing it through buildContext as the
        // like and poll actions do.
        val request = PostVisitedProfileRequest(
            context = owner.interactionContext
        )

        val builder = ApiClient.requestBuilder(session)
        builder.method = HttpMethod.POST
        builder.path = "/user_content/$postId/visited_profile"
        builder.body = request
        builder.responseClass = EmptyResponse::class.java
        builder.errorClass = EmptyError::class.java
        val apiRequest = builder.build()

        // Best effort tracking - ignore success/failure
        apiRequest.addCallbacks(transformer = null)
        ApiClient.awaitResult(apiRequest)
    }
}
