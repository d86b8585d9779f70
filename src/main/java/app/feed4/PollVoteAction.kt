/*
 * Casts the viewer's vote on one poll option with an optimistic local change. invoke registers a
 * vote transform and its inverse on the cached post and ties the resulting batch to the POST
 * request. It then adds a cache updater for the returned post details and waits for the call. vote
 * and undoVote touch only the entry whose id matches, and they leave the post unchanged when it
 * has no poll.
 */
package app.feed4

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.PollEntry
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.models.responses.PollVoteRequest
import ai.zalvilix.wire.models.responses.UserPostDetailsResponse
import app.reading.ui.applyCommitUpdate
import app.executor.ApiClient
import app.lambdas2.ResponseCacheUpdater
import app.network.HttpMethod

/**
 * Submits a vote on a poll attached to the post.
 */
class PollVoteAction(
    private val owner: PostActionHandler,
    private val post: UserContentPost,
    private val pollEntry: PollEntry
) {
    suspend operator fun invoke() {
        val session = owner.userSession
        val postId = post.id
        val optionId = pollEntry.id
        // The owner's own interaction context is used here, not one passed in by the caller.
        val context = owner.buildContext(post, owner.interactionContext)

        val request = PollVoteRequest(
            context = context,
            pollOptionID = optionId
        )

        // The second lambda reverses the first: an option at count 4 becomes 5 with viewerHasVoted
        // true, then goes back to 4 with it false.
        val batch = session.holder.userPosts.observe(
            postId,
            { pollEntry.vote(it, optionId) },
            { pollEntry.undoVote(it, optionId) }
        )

        val builder = ApiClient.newRequest(session)
        builder.method = HttpMethod.POST
        builder.setPath("/user_content/$postId/poll/vote")
        builder.setBody(request)
        builder.responseClass = UserPostDetailsResponse::class.java
        builder.errorClass = EmptyError::class.java
        val apiRequest = builder.build()

        apiRequest.applyCommitUpdate(batch)

        apiRequest.addCallbacks(
            transformer = ResponseCacheUpdater(
                session, 0
            )
        )

        // The returned result is not read here.
        ApiClient.awaitResult(apiRequest)
    }
}

/** [post] with the viewer's vote for [optionId] counted. */
private fun PollEntry.vote(post: UserContentPost, optionId: String): UserContentPost = post.copy(
    poll = post.poll?.let { poll ->
        poll.copy(viewerHasVoted = true, entries = poll.entries.map { if (it.id == optionId) it.copy(viewerHasVoted = true, count = it.count + 1) else it })
    },
)

/** [post] with the viewer's vote for [optionId] taken back. */
private fun PollEntry.undoVote(post: UserContentPost, optionId: String): UserContentPost = post.copy(
    poll = post.poll?.let { poll ->
        poll.copy(viewerHasVoted = false, entries = poll.entries.map { if (it.id == optionId) it.copy(viewerHasVoted = false, count = it.count - 1) else it })
    },
)
