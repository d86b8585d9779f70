/*
 * Requests a summary of the activity's current article for one TLDRConfig and publishes the
 * outcome to the activity's loadState. run suspends on awaitResult and then takes one of two
 * paths: it shows the summary as TldrShowing, or it resets to FIRST and shows a failure toast.
 */
package app.reader

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.TLDRConfig
import ai.zalvilix.wire.models.responses.TLDRRequest
import ai.zalvilix.wire.models.responses.TLDRResponse
import ai.zalvilix.wire.webview.readeractivity.ReaderActivity
import app.article.ReaderModeOption
import app.article.TldrShowing
import app.executor.ApiClient
import app.network.HttpMethod
import app.ui3.showActivityResourceToast

class TldrFetchCoroutine(val activity: ReaderActivity, val config: TLDRConfig) {

    suspend fun run() {
        // The value from getSource() serves as the session for the request.
        val userSession = activity.getSource()
        val articleId = activity.articleId
        val request = ApiClient.newRequest(userSession)
        request.method(HttpMethod.POST)
        request.path("/articles/tldr")
        request.body(
            TLDRRequest(
                articleId,
                config.type
            )
        )
        request.responseClass(TLDRResponse::class.java)
        request.errorClass(EmptyError::class.java)
        val call = request.build()
        call.addCallbacks(onSuccess = null)
        // A null data object and a response whose summary is null are both handled as failure.
        val response = call.awaitResult()
            .getData() as TLDRResponse?
        val tldrInput: String? = response?.summary

        if (tldrInput != null) {
            activity.loadState.value = (
                TldrShowing(
                    tldrInput,
                    config
                )
            )
        } else {
            // Returning to FIRST lets the summary action start a new fetch, because ReaderLambda
            // kind 1 fetches only from FIRST.
            activity.loadState.value = ReaderModeOption.FIRST
            activity.showActivityResourceToast(
                R.string.tldr_failure_snackbar_message,
                -1
            )
        }

    }

}
