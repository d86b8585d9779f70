package app.ui.drag

import ai.zalvilix.wire.models.Highlight
import ai.zalvilix.wire.models.responses.HighlightVoteRequest
import app.callbacks.MultiCallback
import app.executor.ApiClient
import app.lambdas2.FlagLambda
import app.network.ApiRequest
import app.network.HttpMethod
import app.reading.ui.applyCommitUpdate
import app.session2.UserSession

/** Votes [highlightId] helpful or not; the cached highlight shows the vote at once and gets the old one back if the request fails. */
fun voteOnHighlight(userSession: UserSession, highlightId: String, upvote: Boolean): ApiRequest {
    val request = HighlightVoteRequest(upvote)
    val highlight: Highlight? = userSession.holder.highlights[highlightId]
    // Captured before the optimistic update so the rollback callback can restore the old vote if
    // the request fails.
    val previousVote = highlight?.viewerVotedHelpful
    // optimistic local update, rolled back to the previous vote on failure
    @Suppress("UNCHECKED_CAST")
    val update = userSession.holder.highlights.optimisticUpdate(highlightId, FlagLambda(10, upvote) as (Highlight) -> Highlight?, MultiCallback(2, previousVote) as (Highlight) -> Highlight?)
    val builder = ApiClient.newRequest(userSession)
    builder.path("/highlights/$highlightId/vote")
    builder.method = HttpMethod.POST
    builder.body(request)
    val apiRequest = builder.build()
    // Ties the local cache change to this request's outcome.
    apiRequest.applyCommitUpdate(update)
    return apiRequest
}
