/*
 * Requests an AI summary of an article for a TLDR config and publishes the outcome to the
 * fragment's page state flow. A POST to the tldr path is built from the user session, awaited and
 * read as a TLDRResponse. A summary becomes a TldrShowing state; otherwise the state resets to
 * NONE and a failure toast appears.
 */
package app.article

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.TLDRConfig
import ai.zalvilix.wire.models.responses.TLDRRequest
import ai.zalvilix.wire.models.responses.TLDRResponse
import ai.zalvilix.wire.webview.ArticleFragment
import app.executor.ApiClient as ApiRequests
import app.ui3.showFragmentResourceToast
import app.network.HttpMethod
import app.session2.UserSessionLookup

public suspend fun fetchTldr(
    fragment: ArticleFragment,
    article: Article,
    config: TLDRConfig,
) {
    val session = UserSessionLookup.requireUserSession(fragment)
    val builder = ApiRequests.newRequest(session)
    builder.method(HttpMethod.POST)
    builder.path("/articles/tldr")
    builder.body(TLDRRequest(article.id, config.type))
    builder.responseClass(TLDRResponse::class.java)
    builder.errorClass(EmptyError::class.java)
    val request = builder.build()
    request.addCallbacks(onSuccess = null)
    // A null response and a response with a null summary both take the failure branch.
    val response = request.awaitResult().getData() as TLDRResponse?
    val result = response?.summary
    if (result != null) {
        fragment.pageStateFlow.value = TldrShowing(result, config)
    } else {
        fragment.pageStateFlow.value = TldrState.NONE
        fragment.showFragmentResourceToast(R.string.tldr_failure_snackbar_message, -1)
    }
}
