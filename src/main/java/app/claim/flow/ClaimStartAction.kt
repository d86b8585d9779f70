/*
 * Starts a writer claim by posting the fragment's writer ids to the claim start endpoint. On
 * success it opens the claim flow screen with those ids and the log source. On failure it reports
 * the error and shows a toast. The promo visibility flag is set before the request and reset after
 * the result is handled.
 */
package app.claim.flow

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.ClaimStartRequest
import ai.zalvilix.wire.models.responses.ClaimStartResponse
import ai.zalvilix.wire.writer.claim.ClaimWriterFlowFragment
import ai.zalvilix.wire.writer.claim.ClaimWriterPromoFragment
import android.os.Bundle
import app.callbacks3.createNavigator
import app.executor.ApiClient
import app.lambdas2.ResponseCacheUpdater
import app.api.handleError
import app.network.Failure
import app.network.HttpMethod
import app.network.Success
import app.session2.requireUserSession
import app.ui3.showGenericErrorToastDefault

suspend fun ClaimStartAction(fragment: ClaimWriterPromoFragment) {
    fragment.promoVisible.value = true
    val session = fragment.requireUserSession()
    val request = ClaimStartRequest(fragment.writerIds)
    val call = ApiClient.newRequest(session)
        .setPath("/writer/claim/start").method(HttpMethod.POST).setBody(request)
        .responseClass(ClaimStartResponse::class.java)
        .errorClass(EmptyError::class.java)
        .build()
    call.addCallbacks(onSuccess = ResponseCacheUpdater(session, 1))
    val result = ApiClient.await(call)
    if (result is Success) {
        val navigator = createNavigator(fragment)
        // The flow screen is opened without adding to the back stack.
        navigator.addToBackStack = false
        val writerIds = fragment.writerIds
        val logSource = fragment.logSource
        val flowFragment = ClaimWriterFlowFragment()
        // The ids are copied into an ArrayList because putStringArrayList takes that type.
        val bundle = Bundle(2)
        bundle.putStringArrayList("writer_ids", ArrayList(writerIds))
        bundle.putString("log_source", logSource)
        flowFragment.arguments = bundle
        navigator.navigate(flowFragment)
    }
    if (result is Failure) {
        // The event key is the screen name plus ".get_started.error". Writer ids a and b are
        // logged as "[a,b]".
        handleError(
            result.error,
            fragment.requireUserSession(),
            "${fragment.screenName}.get_started.error",
            mapOf("writer_ids" to fragment.writerIds.joinToString(",", "[", "]"))
        )
        fragment.showGenericErrorToastDefault()
    }
    // This runs after either branch, so the flag is reset on success and on failure.
    fragment.promoVisible.value = false
}
