package app.feed4

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.common.api.EmptyResponse
import ai.zalvilix.wire.models.PostInteractionContext
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.models.responses.PostLikeRequest
import app.cache.applyCommitUpdate
import app.executor.ApiClient
import app.network.Failure
import app.network.HttpMethod

/**
 * Sets the like state of a post.
 */
class PostLikeAction(
    private val owner: PostActionHandler,
    private val post: UserContentPost,
    private val newLikedState: Boolean,
    private val interactionContext: PostInteractionContext
) {
    suspend operator fun invoke() {
        val session = owner.userSession
        val postId = post.id
        val context = owner.buildContext(post, interactionContext)

        val request = PostLikeRequest(
            liked = newLikedState,
            interactionContext = context
        )

        // 1. Capture the batch
        val batch = session.holder.userPosts.cacheUpdate(
            key = postId,
            forward = { postFeed ->
                val delta = if (newLikedState) 1 else -1
                val updatedPost = postFeed.post.copy(
                    likes = (postFeed.post.likes + delta).toUInt(),
                    isLiked = newLikedState
                )
                postFeed.copy(post = updatedPost)
            },
            backward = { postFeed ->
                val delta = if (newLikedState) -1 else 1
                val updatedPost = postFeed.post.copy(
                    likes = (postFeed.post.likes + delta).toUInt(),
                    isLiked = !newLikedState
                )
                postFeed.copy(post = updatedPost)
            }
        )

        val builder = ApiClient.requestBuilder(session)
        builder.method = HttpMethod.POST
        builder.path = "/user_content/$postId/like"
        builder.body = request
        builder.responseClass = EmptyResponse::class.java
        builder.errorClass = EmptyError::class.java
        val apiRequest = builder.build()

        // 2. Apply the batch UI update
        apiRequest.applyCommitUpdate(batch)

        // 3. Execute network
        apiRequest.addCallbacks(transformer = null)
        val result = ApiClient.awaitResult(apiRequest)

        // Success needs no handling because the cache already holds the new like state. Only
        // failures reach the owner.
        if (result is Failure) {
            owner.onApiError(result.error)
        }
    }
}
