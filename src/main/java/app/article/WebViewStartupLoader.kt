/*
 * Picks the first URL a WebViewFragment loads. It tries, in order, an article already known, a
 * pending initial URL and then an article ID, and reports an error when none is present.
 * Preloading makes the same choice and state updates but skips loadUrl.
 */
package app.article

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.webview.WebViewFragment
import app.ui3.CommentComposables
import io.sentry.Sentry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import errors.ReportedException
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.yield

suspend fun WebViewFragment.loadStartup(scope: CoroutineScope, isPreloading: Boolean) {
    // Yields first so other coroutines waiting on the dispatcher can run before startup work.
    yield()
    var startUrl = "about:blank"

    val existingArticle = currentArticle()
    val pendingUrl = initialUrl
    if (existingArticle != null) {
        onArticleLoaded(existingArticle)
        // The AMP URL wins over the canonical URL when the article has one.
        startUrl = existingArticle.ampUrl ?: existingArticle.url
    } else if (pendingUrl != null) {
        currentUrl = pendingUrl
        // Article data is fetched in a separate coroutine, so the raw URL starts loading without
        // waiting for it.
        scope.launch {
            fetchArticle()
        }
        startUrl = pendingUrl
    } else if (articleId != null) {
        // Unlike the URL branch, this suspends until the provider yields a non-null article, so
        // loading waits for it.
        val article = snapshotFlow(WebViewLazyProvider(this@loadStartup, 4)).filterNotNull().first() as Article
        startUrl = article.url
        // currentUrl keeps the canonical url even when the AMP URL is the one loaded.
        currentUrl = startUrl
        startUrl = article.ampUrl ?: startUrl
    } else {
        // Startup continues after the report and loads about:blank unless preloading.
        val error = IllegalStateException("WebView has no starting article, article ID, or URL")
        Sentry.captureException(ReportedException(error))
        CommentComposables.showGenericErrorToastDefault(this@loadStartup, null, 3)
    }

    if (!isPreloading) {
        binding.webView.loadUrl(startUrl)
    }
}
