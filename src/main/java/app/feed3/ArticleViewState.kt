/*
 * Holds the display state for one feed article row. The secondary constructor builds it from an
 * Article and its comment IDs.
 */
package app.feed3

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleBadge
import app.enums.LayoutDensity

data class ArticleViewState(val hitPaywallWhenReading: Boolean, val feedItemDisplayType: LayoutDensity?, val articleBadge: ArticleBadge?, val snippet: String, val commentIds: List<Any?>) {
    /**
     * hitPaywallWhenReading always starts false here. articleBadge is the first badge, or null
     * when badges is null or empty.
     */
    constructor(article: Article, commentIds: List<Any?>) : this(
        hitPaywallWhenReading = false,
        feedItemDisplayType = article.feedItemDisplayType,
        articleBadge = article.badges?.let { it.firstOrNull() },
        snippet = article.snippet,
        commentIds = commentIds
    )
}
