/*
 * Shows the social feed tab as Compose content and decides when to refresh it. Content stores its
 * coroutine scope in a field so that callbacks outside composition can launch pager calls: the
 * tab-tap handler and refreshFeed. The field is cleared on dispose. A refresh runs when Content
 * first composes. It also runs on resume, and when the fragment is un-hidden, if lastRefreshMillis
 * is null or more than three minutes old. Un-hiding also refreshes when the session preferences
 * flag unseen posts.
 */
package ai.zalvilix.wire.social

import a4.findToolbar
import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.colorResource
import androidx.core.content.res.ResourcesCompat
import b0.TabTapListener
import f2.p0_2
import g0.TabRoute
import k.ScreenAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import l.getFragmentSessionViewModel
import t0.FeedContent
import t0.SocialFeedState
import kotlin.time.Duration.Companion.minutes

class SocialFragment : WireComposeFragment(), ScreenAnalytics, TabTapListener {
    /**
     * Wall-clock time of the last refreshFeed call. It stays null until the first refresh, and
     * isRefreshDue treats null as due.
     */
    var lastRefreshMillis: Long? = null
    /**
     * While this is null, the launches in onTabTapped and refreshFeed are skipped silently.
     */
    var scope: CoroutineScope? = null

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access and all later ones must
     * happen on a single thread.
     */
    val feedState by lazy(LazyThreadSafetyMode.NONE) {
        SocialFeedState(
            p0_2(0, 3, 0),
            this,
            getFragmentSessionViewModel(),
        )
    }

    override val analyticsParams: Map<String, String>?
        get() = null
    override val screenName: String
        get() = TabRoute.SOCIAL_TAB.path

    override fun setupToolbar() {
        findToolbar()?.run {
            setTitle(R.string.tab_title_discover)
            navigationIcon = ResourcesCompat.getDrawable(
                resources,
                R.drawable.user_plus,
                null
            )
            setNavigationOnClickListener { onNavigationClick() }
            inflateMenu(R.menu.social_feed_menu)
            setOnMenuItemClickListener { onMenuItemClick(it) }
        }
    }

    /**
     * Returns true only when pager.e() is at least 1. It returns true even if scope is null and no
     * launch happens.
     */
    override fun onTabTapped(): Boolean {
        if (feedState.pager.e() >= 1) {
            scope?.launch {
                feedState.pager.d(0, 0)
            }
            return true
        }
        return false
    }

    @Composable
    override fun Content() {
        CompositionLocalProvider(LocalContentColor provides colorResource(R.color.text)) {
            val scope = rememberCoroutineScope()
            this@SocialFragment.scope = scope
            // Keyed on Unit, so the effect is set up once per entry into composition. Its dispose
            // nulls the field so a cancelled scope is not reused.
            DisposableEffect(Unit) {
                onDispose { this@SocialFragment.scope = null }
            }
            FeedContent(feedState)
            // Restarts whenever the pager or events instance changes.
            LaunchedEffect(feedState.pager, feedState.events) {
                onFeedCollected()
            }
            // Runs once per entry into composition, after the scope field above is set, so the
            // pager launch inside refreshFeed can run.
            LaunchedEffect(Unit) {
                refreshFeed()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // The flag is read and then cleared before the check below, so one unseen-posts flag
            // triggers at most one refresh.
            val hasUnseen = getFragmentSessionViewModel().preferences.hasUnseenPosts
            getFragmentSessionViewModel().preferences.hasUnseenPosts = false
            if (isRefreshDue() || hasUnseen) {
                refreshFeed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isRefreshDue()) {
            refreshFeed()
        }
    }

    /**
     * The timestamp and reset happen even when scope is null; only the pager launch is skipped in
     * that case.
     */
    fun refreshFeed() {
        lastRefreshMillis = System.currentTimeMillis()
        feedState.reset()
        scope?.launch {
            feedState.pager.d(0, 0)
        }
    }

    // Due when the feed was never refreshed or the last refresh is more than three minutes old.
    fun isRefreshDue(): Boolean = lastRefreshMillis?.let { lastRefresh ->
        (System.currentTimeMillis() - lastRefresh) > 3.minutes.inWholeMilliseconds
    } != false
}
