/*
 * Hosts a tabbed home made of several feeds, each a FeedRefreshChecker in the list that
 * FeedActionLambda kind 2 builds lazily. selectedTab indexes that list and starts at 1, so the
 * list needs at least two entries. The first resume refreshes every expired feed once. Every
 * resume also checks feed 0 and, when it refreshed, requests tab 0 through tabSelections. A
 * dismiss sends the current tab index to that feed's own channel.
 */
package ai.zalvilix.wire.usercontent.links.feed

import ai.zalvilix.wire.common.fragment.WireComposeFragment

import analytics.ConfigSource

import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf

import app.callbacks3.Dismissible

import app.host.findToolbar

import app.feed.ImpressionCache

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

import app.feed4.FeedActionLambda
import app.feed4.FeedRefreshChecker
import app.feed4.ForYouFeedFilter

import app.session2.UserSessionLookup

import app.ui.theme.SocialActionButton.SocialActionButton as WireTheme

class LinksHomeFragment : WireComposeFragment(), Dismissible, ConfigSource {

    var feedsRefreshed = false

    override fun getTitle(): String = "user_content.home"

    override fun getValues(): Map<String, String>? = null

    val feedsLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, FeedActionLambda(this, 2) as () -> Any?)

    /**
     * With capacity 1 and DROP_OLDEST, trySend always succeeds and only the latest request is
     * kept: sending 2 then 0 before a read leaves just 0.
     */
    val tabSelections = Channel<Int>(1, BufferOverflow.DROP_OLDEST)

    val selectedTab = mutableIntStateOf(1)

    override fun onViewReady() {
        findToolbar()?.visibility = View.GONE
    }

    @Composable
    override fun Content() {
        WireTheme {
            LinksHomeScreen(this@LinksHomeFragment)
        }
    }

    @Suppress("UNCHECKED_CAST")
    val feeds: List<FeedRefreshChecker> get() = feedsLazy.value as List<FeedRefreshChecker>

    override fun canDismiss(): Boolean {
        // Sends the selected index, for example 1, into that feed's channel, then always allows
        // dismissal.
        feeds[selectedTab.intValue].channel.trySend(selectedTab.intValue)
        return true
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Expired content is refreshed on show only when the selected feed uses the
            // ForYouFeedFilter object.
            if (feeds[selectedTab.intValue].filter == ForYouFeedFilter) {
                feeds[selectedTab.intValue].refreshIfExpired()
            }
            ImpressionCache.forSession(UserSessionLookup.from(this)).refresh(requireContext())
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag makes the refresh of all feeds run only on the first resume of this instance.
        if (!feedsRefreshed) {
            feedsRefreshed = true
            for (feed in feeds) {
                feed.refreshIfExpired()
            }
        }

        // refreshIfExpired reports whether feed 0 refreshed, and only then is the first tab
        // requested.
        if (feeds[0].refreshIfExpired()) {
            tabSelections.trySend(0)
        }
    }

}
