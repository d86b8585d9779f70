/*
 * Loads pages of the for-you comment feed for one user session. fetchItems, overriding
 * PaginatedList, POSTs an ArticleCommentFeedRequest carrying the given cursor and returns the
 * ApiResult from ApiClient. The two CommentFeedSelector instances handed to the superclass read
 * the entry list and the next cursor out of each ArticleCommentFeedResponse.
 */
package app.social.feed

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.ArticleCommentFeedRequest
import ai.zalvilix.wire.models.responses.ArticleCommentFeedResponse
import app.callbacks.SessionCallback
import app.executor.ApiClient
import app.network.ApiResult
import app.network.HttpMethod
import app.paging.PaginatedList
import app.session2.UserSession

/**
 * The casts widen the selectors' parameter to Any?, so the types of the response are checked only
 * when a selector is invoked.
 */
class CommentFeedLoader(val userSession: UserSession) : PaginatedList(
    itemSelector = CommentFeedSelector.ITEMS_SELECTOR as (Any?) -> List<Any?>,
    cursorSelector = CommentFeedSelector.CURSOR_SELECTOR as (Any?) -> String?
) {

    override suspend fun fetchItems(
        cursor: String?
    ): ApiResult {
        val request = ArticleCommentFeedRequest(
            cursor = cursor
        )

        val builder = ApiClient.newRequest(userSession)
        builder.setPath("/comments/feed/for_you")
        builder.method = HttpMethod.POST
        builder.setBody(request)
        val callback = SessionCallback(userSession, 13)
        builder.responseClass = ArticleCommentFeedResponse::class.java
        builder.errorClass = EmptyError::class.java
        val builtRequest = builder.build()
        builtRequest.addCallbacks(onSuccess = callback)
        return ApiClient.executeRequest(builtRequest)
    }
}
