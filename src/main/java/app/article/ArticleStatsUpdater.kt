/*
 * Moves the fragment's stats manager to a new article only when its URL differs, reporting read
 * time before and after the timing and progress fields are reset.
 */
package app.article

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.webview.WebViewFragment
import kotlin.jvm.internal.Intrinsics

public suspend fun updateArticleStats(article: Article?, fragment: WebViewFragment) {
    val manager = fragment.statsManager
    val current = manager.currentArticle
    // This null-safe comparison treats two null URLs as equal, so a null-to-null call does
    // nothing.
    if (!Intrinsics.areEqual(current?.url, article?.url)) {
        val log = timber.log.Timber.Forest
        log.tag("WebViewStatsManager")
        log.i("setArticle: ${article?.url}")
        manager.reportReadTime()
        manager.currentArticle = article
        manager.resumedAt = System.currentTimeMillis()
        manager.visibleDuration = null
        manager.readingProgress = null
        manager.reportReadTime()
    }
}
