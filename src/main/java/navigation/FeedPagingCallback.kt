package navigation

import ai.zalvilix.wire.feed.FeedFragment
import app.lambdas2.WireApi
import app.session2.UserSessionLookup
import app.visibleArticleIds
import feedcore.FeedFragmentAction
import feedcore.FeedFragmentHandler

/**
 * Loads the next page of a list (kind 3: a FeedFragment's feed, fetched without the articles it
 * already shows; the response is appended, an empty one ends the feed).
 */
class FeedPagingCallback(val kind: Int, val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> {
                val fragment = target as FeedFragment
                if (fragment.isLoading.value || fragment.endReached.value || fragment.feedState.sections.isEmpty()) return
                fragment.setLoading(true)
                val request = WireApi.fetchFeed(
                    UserSessionLookup.requireUserSession(fragment),
                    fragment.endpoint,
                    excludeArticleIds = visibleArticleIds(fragment.feedState),
                )
                request.addCallbacks(
                    onComplete = FeedFragmentAction(fragment, 5),
                    onSuccess = FeedFragmentHandler(fragment, 8),
                    onError = FeedFragmentHandler(fragment, 7),
                )
                request.enqueue(fragment)
            }
            else -> throw IllegalStateException("Unknown paging callback $kind")
        }
    }
}
