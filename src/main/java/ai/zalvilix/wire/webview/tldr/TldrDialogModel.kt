/*
 * Fetches an article summary for the TL;DR dialog by POSTing the article id and the first TL;DR
 * config's type to /articles/tldr, then writes the result into the dialog's state.
 */
package ai.zalvilix.wire.webview.tldr

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.TLDRRequest
import ai.zalvilix.wire.models.responses.TLDRResponse
import app.article.TldrShowing
import app.article.TldrState
import app.executor.ApiClient
import app.network.HttpMethod

/** Loads the summary of the dialog's article (extra "article_id") with the session's first TL;DR config into the dialog's state. */
class TldrDialogModel(val dialog: TldrDialog) {
    suspend fun load() {
        // With no config or no article id, load returns without touching the state.
        val config = dialog.session.holder.tldrConfigs.firstOrNull() ?: return
        val articleId = dialog.intent.getStringExtra("article_id") ?: return
        val request = ApiClient.newRequest(dialog.session)
            .method(HttpMethod.POST)
            .path("/articles/tldr")
            .body(TLDRRequest(articleId, config.type))
            .responseClass(TLDRResponse::class.java)
            .errorClass(EmptyError::class.java)
            .build()
        val summary = (request.awaitResult().getData() as TLDRResponse?)?.summary
        // A missing response body or summary sets the state to Idle instead of showing empty text.
        dialog.state.value = if (summary != null) TldrShowing(summary, config) else TldrState.Idle
    }
}
