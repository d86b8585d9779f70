/*
 * Fetches pages of a post's comments for the inherited pager. It POSTs a sort order and cursor,
 * and the shared comment list is cleared only on a successful first page. Two derived states are
 * built over this model.
 */
package app.comments

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.ArticleCommentListRequest
import ai.zalvilix.wire.models.responses.ArticleCommentListResponse
import androidx.compose.runtime.derivedStateOf
import androidx.compose.foundation.lazy.LazyListState
import app.enums.SortOrder
import app.executor.ApiClient
import app.lambdas2.ApiResponseHandler
import app.network.ApiResult
import app.network.HttpMethod
import app.network.Success
import app.session2.UserSession

class CommentListViewModel(
    userSession: UserSession,
    val postId: String,
    listState: LazyListState
) :
    ArticleCommentsPager(
        userSession,
        listState
    ) {
    val session: UserSession = userSession
    val commentsState = derivedStateOf(CommentListLambda(this, 1))
    val repliesState = derivedStateOf(CommentListLambda(this, 0))

    /**
     * A null cursor means the first page, and a later page passes the cursor from the previous
     * response. The sort order is always RECOMMENDED.
     */
    override suspend fun fetchItems(cursor: String?): ApiResult {
        val sortOrder = SortOrder.RECOMMENDED
        val requestBody = ArticleCommentListRequest(
            sortOrder,
            cursor
        )
        val requestBuilder = ApiClient.requestBuilder(session)
        requestBuilder.setPath("/comments/post/" + postId)
        requestBuilder.method = HttpMethod.POST
        requestBuilder.setBody(requestBody)
        // This handler is attached as the completion callback, so it sees the result before it is
        // returned here.
        val apiResponseHandler = ApiResponseHandler(session, 12)
        requestBuilder.responseClass = ArticleCommentListResponse::class.java
        requestBuilder.errorClass = EmptyError::class.java
        val apiRequest = requestBuilder.build()
        apiRequest.addCallbacks(onComplete = apiResponseHandler)
        val apiResult = ApiClient.await(apiRequest)
        // Existing comments are cleared only on a successful first page, so a failed fetch or a
        // later page leaves them as they were.
        if (apiResult is Success && cursor == null) {
            // This runs only after the await. The old comments stay visible while the first page
            // loads and are dropped just before the pager takes in the new results.
            comments.clear()
        }
        return apiResult
    }
}
