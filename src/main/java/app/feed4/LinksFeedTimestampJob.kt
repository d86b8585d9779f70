package app.feed4

import ai.zalvilix.wire.usercontent.links.feed.LinksFeedFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * **LinksFeedTimestampJob** — Stores the current time on the fragment, then fetches the feed data.
 */
class LinksFeedTimestampJob(
    @JvmField val fragment: LinksFeedFragment,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val currentTimeMillis = System.currentTimeMillis()
        val fragment = fragment
        // The time is stored before fetch starts, so refreshedAt marks when the refresh
        // began and stays set even if fetch then throws.
        fragment.refreshedAt = currentTimeMillis
        (fragment.feedModelLazy.value as UserPostFeedModel).loadInitialPage()
    }
}
