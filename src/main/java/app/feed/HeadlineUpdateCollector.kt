package app.feed

import ai.zalvilix.wire.feed.HeadlineFragment
import app.session2.UserSessionLookup
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows whether the headlines tab is visible (kind 0): on becoming visible it refetches when
 * there is a badge or the last fetch is older than three minutes, as onHiddenChanged does; on
 * becoming invisible the clusters' new-essential flags are cleared.
 */
class HeadlineUpdateCollector(val kind: Int, val fragment: HeadlineFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == true) {
            val badgeCount = UserSessionLookup.requireUserSession(fragment).holder.headlineTabBadgeCount ?: 0L
            if (badgeCount > 0 || System.currentTimeMillis() - fragment.lastFetchTime > 180_000L) {
                fragment.fetchHeadlines()
            }
        } else {
            fragment.refreshClusters()
        }
    }
}
