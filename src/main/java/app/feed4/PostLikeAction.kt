/*
 * Sets or clears the viewer's like on a post with an optimistic local change. invoke registers two
 * transforms on the cached post and ties the batch to the POST request. It then waits for the call
 * and passes only a failure on to the owner.
 */
package app.feed4

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.common.api.EmptyResponse
import ai.zalvilix.wire.models.PostInteractionContext
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.models.responses.PostLikeRequest
import app.lambdas2.UserContentPostTransform
import app.reading.ui.applyCommitUpdate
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
        // Built from the caller's interactionContext rather than the owner's.
        val context = owner.buildContext(post, interactionContext)

        // add carries the target state, so the same endpoint both likes and unlikes.
        val request = PostLikeRequest(
            add = newLikedState,
            context = context
        )

        // 1. Capture the batch
        val step = if (newLikedState) 1 else -1
        // Both transforms get the same step and new state, in different argument order; liking
        // gives step 1 and unliking gives step -1.
        val batch = session.holder.userPosts.observe(
            postId,
            UserContentPostTransform(step, newLikedState, 2),
            UserContentPostTransform(newLikedState, step, 3),
        )

        val builder = ApiClient.newRequest(session)
        builder.method = HttpMethod.POST
        builder.setPath("/user_content/$postId/like")
        builder.setBody(request)
        builder.responseClass = EmptyResponse::class.java
        builder.errorClass = EmptyError::class.java
        val apiRequest = builder.build()

        // 2. Apply the batch UI update
        apiRequest.applyCommitUpdate(batch)

        // 3. Execute network
        apiRequest.addCallbacks(onResult = null)
        val result = ApiClient.awaitResult(apiRequest)

        if (result is Failure) {
            owner.onApiError(result.error)
        }
    }
}
