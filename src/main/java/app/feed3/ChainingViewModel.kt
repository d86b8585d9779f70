package app.feed3

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.HScrollTracking

/**
 * View model for the chaining view.
 *
 * @property target The target article.
 * @property tracking The [HScrollTracking].
 * @property articles The chaining articles.
 * @property isExpanded Whether the chaining view is expanded.
 */
data class ChainingViewModel(
    val target: Article,
    val tracking: HScrollTracking,
    val articles: List<Article>,
    val isExpanded: Boolean
) : BaseContentMarker
