package app.feed3

import ai.zalvilix.wire.models.HScrollTracking
import app.enums.SortKey

/**
 * articles holds the section's article rows, and displayStyle reuses the SortKey enum.
 */
data class TrendingViewModel(val title: String, val displayStyle: SortKey, val tracking: HScrollTracking, val articles: List<ArticleViewModel>) : BaseContentMarker
