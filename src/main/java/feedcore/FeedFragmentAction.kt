package feedcore

import ai.zalvilix.wire.feed.FeedFragment

/**
 * A FeedFragment action without arguments, by kind: 3 reads the feed state the list is built
 * from (for a snapshotFlow), 4 reads the refreshing flag (for the view), 5 ends a background
 * load, 6 ends a refresh.
 */
class FeedFragmentAction(val fragment: FeedFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        3 -> listOf(
            fragment.feedState.sections.toList(),
            fragment.feedState.cardStates.toMap(),
            fragment.feedState.surveyModel.value,
            fragment.feedState.priceTicker.value,
            fragment.feedState.sportsTicker.value,
            fragment.articleStates.toMap(),
            fragment.isLoading.value,
            // the article rows show highlights only in the highlights gate, which /config/filters may set later
            app.session2.UserSessionLookup.requireUserSession(fragment).holder.isInHighlightMainGate,
        )
        4 -> fragment.isRefreshing.value
        5 -> fragment.setLoading(false)
        6 -> {
            fragment.setLoading(false)
            fragment.isRefreshing.value = false
        }
        else -> throw IllegalStateException("Unknown feed action $kind")
    }
}
