/*
 * Sends one of two best-effort tracking calls for a post, chosen by markAsRead. When it is true, a
 * read record goes to a shared endpoint with the post id in the body. Otherwise an open-link
 * record goes to a path holding the post id. Both calls use the caller's interaction context as
 * given and wait for the reply without reading it.
 */
package app.feed4

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.common.api.EmptyResponse
import ai.zalvilix.wire.models.PostInteractionContext
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.models.responses.OpenLinkRequest
import ai.zalvilix.wire.models.responses.PostReadRequest
import app.executor.ApiClient
import app.network.HttpMethod

/**
 * Handles marking a post as read OR recording a link click, depending on [markAsRead].
 */
class PostReadOrOpenLinkAction(
    private val markAsRead: Boolean,
    private val owner: PostActionHandler,
    private val post: UserContentPost,
    private val interactionContext: PostInteractionContext
) {
    suspend operator fun invoke() {
        val session = owner.userSession
        val postId = post.id

        if (markAsRead) {
            // The post id goes in the body since the read path names no post; the other two values
            // are fixed at null and 0L.
            val request = PostReadRequest(
                postId,
                null,
                0L,
                interactionContext
            )
            val builder = ApiClient.requestBuilder(session)
            builder.method = HttpMethod.POST
            builder.path = "/user_content/read"
            builder.body = request
            builder.responseClass = EmptyResponse::class.java
            builder.errorClass = EmptyError::class.java
            val apiRequest = builder.build()

            // Read tracking is best-effort; ignore failures silently
            apiRequest.addCallbacks(transformer = null)
            ApiClient.awaitResult(apiRequest)

        } else {
            val request = OpenLinkRequest(
                context = interactionContext
            )
            val builder = ApiClient.requestBuilder(session)
            builder.method = HttpMethod.POST
            // The post id is part of the path, so the open-link body holds only the context.
            builder.path = "/user_content/$postId/open_link"
            builder.body = request
            builder.responseClass = EmptyResponse::class.java
            builder.errorClass = EmptyError::class.java
            val apiRequest = builder.build()

            // Link tracking is best-effort; ignore failures silently
            apiRequest.addCallbacks(transformer = null)
            ApiClient.awaitResult(apiRequest)
        }
    }
}
