/*
 * Pages through a writer's article feed by POSTing to the writer feed endpoint, and keeps the ids
 * of the articles received so far as Compose state. The paging base class calls fetchItems with a
 * cursor and passes the response to applyItems. Because the cursor selector yields a constant key,
 * the offset sent to the server comes from the count of seen ids, not from the cursor's value. The
 * articles shown in the tab are derived from those seen ids.
 */
package app.profile.feed

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.FeedBody
import ai.zalvilix.wire.models.responses.SectionedArticlesResponse
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.foundation.lazy.LazyListState
import app.executor.ApiClient
import app.executor.await
import app.lambdas2.ResponseCacheUpdater
import app.network.ApiResult
import app.network.HttpMethod
import app.paging.PagingStateHolder
import app.session2.UserSession

class WriterArticlesFeed(
    val userSession: UserSession,
    val writerId: String,
) : PagingStateHolder(
    cursorSelector = FeedEmptyKey,
    listState = LazyListState()
) {
    private val articleCount = derivedStateOf { seenArticleIds.size }

    /**
     * Only applyItems replaces this set. The set union drops any id returned again on a later
     * page.
     */
    var seenArticleIds by mutableStateOf(emptySet<String>())
        private set

    /** The cached articles of the ids seen so far (ArticleListLoader 0), for the writer profile's Articles tab. */
    val articles = derivedStateOf(ArticleListLoader(this, 0))

    private val hasArticles = derivedStateOf { seenArticleIds.isNotEmpty() }

    override suspend fun fetchItems(cursor: String?): ApiResult {
        val feedBody = FeedBody(
            excludeArticleIDs = emptyList(),
            skip = if (cursor == null) {
                null
            } else {
                seenArticleIds.size.toLong()
            }
        )

        val request = ApiClient.newRequest(userSession)
            .request(path = "/feed/writer/$writerId")
            .method(HttpMethod.POST)
            .body(feedBody)
            .responseClass(SectionedArticlesResponse::class.java)
            .errorClass(EmptyError::class.java)
            .build()
        // Attaches a success handler built from the session and 2 before suspending on the result.
        request.addCallbacks(onSuccess = ResponseCacheUpdater(userSession, 2))

        return request.await()
    }

    override fun applyItems(items: Any?, clearPrevious: Boolean) {
        if (!clearPrevious) {
            seenArticleIds = emptySet()
        }
        // The cast throws ClassCastException if the items are not a SectionedArticlesResponse.
        val response = items as SectionedArticlesResponse

        seenArticleIds = seenArticleIds.union(response.articles.map { it.id })
    }
}
