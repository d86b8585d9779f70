/*
 * Loads one user's comments page by page. The superclass drives paging with a fresh list scroll
 * state and calls fetchItems with a cursor. fetchItems sends one POST for this user and waits for
 * its result. The two derived states come from the same derivation class, given selectors 1 and 0.
 */
package app.profile.feed

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.ArticleCommentListRequest
import ai.zalvilix.wire.models.responses.ArticleCommentListResponse
import app.network.ApiRequest as ApiCall
import app.network.ApiResult
import app.network.HttpMethod
import app.network.RequestBuilder
import app.comments.ArticleCommentsPager as CursorPager
import app.comments.CommentsListLambda as PagerDerivation
import app.executor.ApiClient as CommonUtils
import androidx.compose.runtime.derivedStateOf
import app.callbacks.SessionCallback
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import app.session2.UserSession
import app.enums.SortOrder

/** Pages through the comments written by one user, newest first. */
class UserCommentsPager(
    @JvmField val userSession: UserSession,
    @JvmField val userId: String,
) : CursorPager(userSession, LazyListState()) {

    /**
     * derivedStateOf caches the derivation's result and recomputes it only when state it read has
     * changed.
     */
    @JvmField
    val itemsState: State<Any?> = derivedStateOf(PagerDerivation(this, 1))

    @JvmField
    val statusState: State<Any?> = derivedStateOf(PagerDerivation(this, 0))

    /**
     * A null cursor goes into the request body unchanged. The sort order is always newest first,
     * whatever the caller wants.
     */
    override suspend fun fetchItems(cursor: String?): ApiResult {
        val order = SortOrder.CHRONO_DESCENDING
        val request = ArticleCommentListRequest(order, cursor)
        val session = userSession
        val builder: RequestBuilder = CommonUtils.newRequest(session)
        builder.path("/comments/user/$userId")
        val method = HttpMethod.POST
        builder.method = method
        builder.body(request)
        val onSessionError = SessionCallback(session, 11)
        builder.responseClass = ArticleCommentListResponse::class.java
        builder.errorClass = EmptyError::class.java
        val call: ApiCall = builder.build()
        ApiCall.addCallbacks(call, null, null, null, onSessionError, 7)
        return CommonUtils.await(call)
    }
}
