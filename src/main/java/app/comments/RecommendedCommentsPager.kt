/*
 * Loads pages of an article's comments. Each fetch POSTs the sort order and the after cursor to
 * /comments/article/<articleId>, awaits the result and returns it. A success also merges that
 * page's replies into repliesByCommentId.
 */
package app.comments

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.ArticleCommentListRequest
import ai.zalvilix.wire.models.responses.ArticleCommentListResponse
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.enums.SortOrder
import app.executor.ApiClient
import app.lambdas2.ApiResponseHandler
import app.network.ApiResult
import app.network.HttpMethod
import app.network.Success
import app.session2.UserSession

class RecommendedCommentsPager(private val userSession: UserSession, private val articleId: String) : ArticleCommentsPager(userSession, LazyListState()) {
    /**
     * Held as Compose state and read at the start of each fetch, so a changed order applies from
     * the next request on.
     */
    private val sortOrder: MutableState<SortOrder> = mutableStateOf(SortOrder.RECOMMENDED)

    override suspend fun fetchItems(after: String?): ApiResult {
        val value = sortOrder.value
        val request = ArticleCommentListRequest(value, after)
        val j = ApiClient.newRequestBuilder(userSession)
        j.setPath("/comments/article/" + articleId)
        j.setMethod(HttpMethod.POST)
        j.setBody(request)
        val c = ApiResponseHandler(userSession, 10)
        j.setResponseClass(ArticleCommentListResponse::class.java)
        j.setErrorClass(EmptyError::class.java)
        val m = j.build()
        m.addCallbacks(handler = c)
        val f = ApiClient.awaitResult(m)
        // Only a Success changes state, and any other result is returned as is. Merging with +
        // replaces a root id already in the map, so a thread's replies from an earlier page are
        // overwritten, not appended.
        if (f is Success) {
            val response = f.value as ArticleCommentListResponse
            // A null cursor marks a fresh load, so comments is emptied before this page.
            if (after == null) this.comments.clear()
            // The page's replies, by the thread they belong to
            repliesByCommentId.value = repliesByCommentId.value + response.comments.filter { it.rootCommentID != null }.groupBy { it.rootCommentID!! }
        }
        return f
    }
}
