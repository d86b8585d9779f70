/*
 * Suspends until the snapshot flow from WebViewLazyProvider(this, 3) yields a non-null value,
 * casts it to Article and passes it to onArticleLoaded.
 */
package app.article

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.webview.WebViewFragment
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun WebViewFragment.fetchArticle() {
    val article = snapshotFlow(WebViewLazyProvider(this, 3)).filterNotNull().first() as Article
    onArticleLoaded(article)
}
