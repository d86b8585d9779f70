/*
 * Shows one links feed chosen by the LinksFeedFilter that newInstance puts in the arguments,
 * rendered through LinksFeedScreen inside the app theme. The filter, feed model, post actions and
 * impression tracker come from LinksFeedLazyFactory with kinds 1, 0, 2 and 3. The filter then
 * drives the toolbar title, the menu and the analytics values. Showing or resuming the fragment
 * launches a LinksFeedTimestampJob while refreshedAt is null. A dismiss request becomes a reselect
 * signal that the Compose feed reads from the reselects channel.
 */
package ai.zalvilix.wire.usercontent.links.feed

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment

import analytics.ConfigSource

import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope


import app.callbacks3.Dismissible

import app.host.findToolbar

import app.feed.ImpressionCache

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

import app.feed4.BookmarkedFeedFilter
import app.feed4.DiscussionFeedFilter
import app.feed4.FollowingFeedFilter
import app.feed4.ForYouFeedFilter
import app.feed4.LinksFeedFilter
import app.feed4.LinksFeedLazyFactory
import app.feed4.UserPostFeedModel as LinksFeedModel
import app.feed4.LinksFeedTimestampJob
import app.feed4.NearbyFeedFilter
import app.feed4.PlaceFeedFilter
import app.feed4.PostActionHandler
import app.feed4.RecentFeedFilter
import app.feed4.TagFeedFilter
import app.feed4.UserFeedFilter

import android.os.Bundle

import app.session2.UserSessionLookup

import app.ui.theme.SocialActionButton.SocialActionButton as WireTheme

class LinksFeedFragment : WireComposeFragment(), Dismissible, ConfigSource {

    // While null, the feed is loaded when the fragment is shown or resumed
    var refreshedAt: Long? = null

    override fun getTitle(): String = "user_content.links.feed"

    override fun getValues(): Map<String, String> =
        buildMap {
            // The extra is added only when it is non-null, so a source without one yields a
            // single-entry map such as {source=NAME}.
            put("source", feedFilter.sourceMapping.source.name)
            feedFilter.sourceMapping.extra?.run { put("source_extra", this) }
        }

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so these lazies must only be touched from one
     * thread; the number picks which object the factory builds.
     */
    val feedFilterLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, LinksFeedLazyFactory(this, 1))

    val postActionsLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, LinksFeedLazyFactory(this, 2))

    val impressionTrackerLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, LinksFeedLazyFactory(this, 3))

    val feedModelLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, LinksFeedLazyFactory(this, 0))

    /**
     * Capacity 1 means one pending reselect is buffered; trySend in canDismiss fails instead of
     * suspending when one is already waiting, so repeated taps collapse into one.
     */
    val reselects = Channel<Unit>(1)

    /**
     * The cast throws ClassCastException if the kind-1 value is not a LinksFeedFilter.
     */
    val feedFilter: LinksFeedFilter get() = feedFilterLazy.value as LinksFeedFilter

    /** The lazy value that [LinksFeedLazyFactory] builds for kind 2. */
    val sourceMappingHandler: Lazy<Any?> get() = postActionsLazy

    /** The feed's filter, from the arguments. */
    fun requireFilter(): LinksFeedFilter = feedFilter

    override fun onViewReady() {
        val toolbar = findToolbar()
        if (toolbar != null) {
            val filter = feedFilter
            // Tag and discussion feeds show their hashtag with a leading "#", so hashtag "news"
            // gives "#news"; user and place feeds get an empty title.
            toolbar.title = when (filter) {
                is ForYouFeedFilter,
                is FollowingFeedFilter,
                is RecentFeedFilter,
                is NearbyFeedFilter -> getString(R.string.user_content_link_feed_title)
                is BookmarkedFeedFilter -> getString(R.string.user_content_link_feed_saved_links_title)
                is TagFeedFilter -> "#" + filter.hashtag
                is DiscussionFeedFilter -> "#" + filter.hashtag
                is UserFeedFilter,
                is PlaceFeedFilter -> ""
                else -> ""
            }

            // Only the ForYou feed inflates the links menu, and LinksFeedMenuHandler handles its
            // item clicks.
            if (filter is ForYouFeedFilter) {
                toolbar.inflateMenu(R.menu.links_feed_menu)

                toolbar.setOnMenuItemClickListener(LinksFeedMenuHandler(this))
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Coming back into view reloads only while no refresh time is recorded, but the session's
        // impression cache is refreshed on every show.
        if (!hidden) {
            if (refreshedAt == null) {
                lifecycleScope.launch(block = LinksFeedTimestampJob(this, null))
            }
            ImpressionCache.forSession(UserSessionLookup.from(this)).refresh(requireContext())
        }
    }

    override fun onResume() {
        super.onResume()
        if (refreshedAt == null) {
            lifecycleScope.launch(block = LinksFeedTimestampJob(this, null))
        }
    }

    /**
     * List layout of the feed: each state slot (header, empty, error, loading, items) is handed to
     * FeedScaffold with the same listState, so all of them share one scroll position.
     */
    @Composable
    fun LinksFeedContent(
            feed: LinksFeedModel,
            postActions: PostActionHandler,
            reselects: ReceiveChannel<Unit>,
            modifier: Modifier = Modifier,
    ) {
        val filter = feedFilter
        // The "#"-prefixed hashtag is computed only for discussion feeds and recomputed only when
        // the filter changes; for any other filter it is null.
        val hashtag = remember(filter) {
            (feedFilter as? DiscussionFeedFilter)?.hashtag?.let { "#$it" }
        }
        val listState = rememberLazyListState()
        // Remembered per listState so the same scroll-to-top action survives recomposition and is
        // reused on each reselect.
        val scrollToTop = remember(listState) { ScrollListToTop(listState, null) }

        FeedScaffold(
                feed,
                reselects,
                scrollToTop,
                { FeedHeader(this@LinksFeedFragment, listState) },
                { FeedEmptyState(this@LinksFeedFragment, listState) },
                { FeedErrorState(this@LinksFeedFragment, listState) },
                { FeedLoading(listState) },
                { LinksFeedItems(feed, postActions, modifier, listState, this@LinksFeedFragment, hashtag) },
        )
    }

    /**
     * Grid variant of LinksFeedContent; its slots share gridState, and the items slot gets no
     * hashtag.
     */
    @Composable
    fun LinksHomeContent(
            feed: LinksFeedModel,
            postActions: PostActionHandler,
            reselects: ReceiveChannel<Unit>,
            modifier: Modifier = Modifier,
    ) {
        val gridState = rememberLazyGridState()

        FeedScaffold(
                feed,
                reselects,
                ScrollGridToTop(gridState, null),
                { FeedHeader(this@LinksFeedFragment, gridState) },
                { FeedEmptyState(this@LinksFeedFragment, gridState) },
                { FeedErrorState(this@LinksFeedFragment, gridState) },
                { FeedLoading(gridState) },
                { LinksFeedGridItems(feed, postActions, modifier, gridState) },
        )
    }

    /**
     * Always allows dismissal, after offering a reselect signal to the feed.
     */
    override fun canDismiss(): Boolean {
        reselects.trySend(Unit)
        return true
    }

    companion object {
        /** The links feed of [filter]. */
        @JvmStatic
        fun newInstance(filter: LinksFeedFilter): LinksFeedFragment = LinksFeedFragment().apply {
            // The filter is stored as a Parcelable under the "filter" key in a one-entry Bundle.
            arguments = Bundle(1).apply { putParcelable("filter", filter) }
        }
    }

    @Composable
    override fun Content() {
        WireTheme {
            LinksFeedScreen(this@LinksFeedFragment)
        }
    }
}
