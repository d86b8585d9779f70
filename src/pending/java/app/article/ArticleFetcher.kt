package app.article

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.webview.WebViewFragment
import runtime.ComposeRuntime
import types.FlowOperators

suspend fun WebViewFragment.fetchArticle() {
    // This suspends until the snapshot value is non-null, then uses only the first such value.
    val flow = FlowOperators.filterNotNull(ComposeRuntime.snapshotFlow(CommentsDelegate(this, 3)))
    val article = FlowOperators.first(flow) as Article
    onArticleLoaded(article)
}
