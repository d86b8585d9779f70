/*
 * Fetches comments for one comment id with a GET to /comments/single/<commentId> and returns the
 * awaited result. Each success empties comments and merges replies, grouped by root comment id,
 * into repliesByCommentId.
 */
package app.comments

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.ArticleCommentListResponse
import androidx.compose.foundation.lazy.LazyListState
import app.executor.ApiClient
import app.lambdas2.ApiResponseHandler
import app.network.ApiResult
import app.network.HttpMethod
import app.network.Success
import app.session2.UserSession

class SingleCommentPager(private val userSession: UserSession, private val commentId: String) : ArticleCommentsPager(userSession, LazyListState()) {
    /**
     * The after cursor is never sent, so every call requests the same data.
     */
    override suspend fun fetchItems(after: String?): ApiResult {
        val j = ApiClient.newRequestBuilder(userSession)
        j.setPath("/comments/single/" + commentId)
        j.setMethod(HttpMethod.GET)
        val c = ApiResponseHandler(userSession, 9)
        j.setResponseClass(ArticleCommentListResponse::class.java)
        j.setErrorClass(EmptyError::class.java)
        val m = j.build()
        m.addCallbacks(handler = c)
        val f = ApiClient.awaitResult(m)
        if (f is Success) {
            val response = f.value as ArticleCommentListResponse
            // Cleared on every success, while RecommendedCommentsPager clears only when after is
            // null.
            this.comments.clear()
            // The page's replies, by the thread they belong to
            repliesByCommentId.value = repliesByCommentId.value + response.comments.filter { it.rootCommentID != null }.groupBy { it.rootCommentID!! }
        }
        return f
    }
}
