package app.article

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.TLDRConfig
import ai.zalvilix.wire.models.responses.TLDRRequest
import ai.zalvilix.wire.models.responses.TLDRResponse
import ai.zalvilix.wire.webview.ArticleFragment
import api.ApiRequests
import app.network.ApiRequest
import app.network.HttpMethod
import app.session2.UserSessionLookup

public suspend fun fetchTldr(
    fragment: ArticleFragment,
    article: Article,
    config: TLDRConfig,
) {
    // Posts the article id and config type to "/articles/tldr"; errors are parsed as EmptyError.
    val session = UserSessionLookup.requireUserSession(fragment)
    val builder = ApiRequests.newRequest(session)
    builder.method = HttpMethod.POST
    builder.path("/articles/tldr")
    builder.body(TLDRRequest(article.articleId, config.type))
    builder.responseClass = TLDRResponse::class.java
    builder.errorClass = EmptyError::class.java
    val request = builder.build()
    ApiRequest.configure(request, null, null, null, null, 7)
    val response = ApiRequests.execute(request).getData() as TLDRResponse?
    val result = response?.summary
    // A null response and a response without a summary both end in NONE plus the failure snackbar.
    if (result != null) {
        fragment.pageStateFlow.h(TldrShowing(result, config))
    } else {
        fragment.pageStateFlow.h(TldrState.NONE)
        wo.a_2.showSnackbar(fragment, R.string.tldr_failure_snackbar_message, -1)
    }
}
