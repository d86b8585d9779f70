package app.feed3

import ai.zalvilix.wire.models.HScrollTracking
import app.enums.SortKey

/**
 * articles holds untyped entries, and displayStyle reuses the SortKey enum.
 */
data class TrendingViewModel(val title: String, val displayStyle: SortKey, val tracking: HScrollTracking, val articles: List<Any?>) : BaseContentMarker
