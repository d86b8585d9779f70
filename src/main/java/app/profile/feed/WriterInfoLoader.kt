/*
 * Fetches a writer's info with the sheet's session and attaches a cache-updating success handler.
 * It then suspends until the result arrives and returns the ApiResult unchanged, so callers can
 * check it for Success.
 */
package app.profile.feed

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.WriterInfoResponse
import ai.zalvilix.wire.profile.bottomsheet.ProfileBottomSheet
import app.executor.ApiClient
import app.lambdas2.ResponseCacheUpdater
import app.network.ApiResult
import app.session2.UserSessionLookup.requireUserSession as userSession
import app.executor.await

suspend fun loadWriterInfo(
    sheet: ProfileBottomSheet,
    writerId: String,
): ApiResult {
    // This local shadows the imported session lookup alias, so the request uses the sheet's own
    // session.
    val userSession = sheet.userSession

    val writerInfoRequest = ApiClient
        .newRequest(userSession)
        .request("/writer/$writerId/info")
        .responseClass(WriterInfoResponse::class.java)
        .errorClass(EmptyError::class.java)
        .build()
    writerInfoRequest.addCallbacks(onSuccess = ResponseCacheUpdater(userSession, 3))

    return writerInfoRequest.await()
}
