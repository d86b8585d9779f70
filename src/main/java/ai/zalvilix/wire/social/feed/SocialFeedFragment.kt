/*
 * Hosts the social discussion feed tab. A lazily built CommentFeedLoader holds the paged list.
 * onResume and onHiddenChanged reload it through refreshFeed when the last load is more than three
 * minutes old, or, when the tab is shown again, when the session store flags unseen posts.
 * loadFeed stamps the refresh time, loads the first page and then runs pageFeed on coroutineScope.
 * That scope is null until assigned, and while it is null, paging after a load or a dismiss is
 * skipped.
 */
package ai.zalvilix.wire.social.feed

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import analytics.ConfigSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.article.ArticleOpener
import app.host.findToolbar
import app.nux2.CallbackAdapter
import app.paging.PaginatedList as CommentFeedContent
import app.session2.requireUserSession
import app.social.feed.CommentFeedLoader
import app.social.feed.SocialFeedContent
import app.social.feed.loadFeedFragment
import app.social.feed.pageFeed
import app.enums.MainTab
import app.callbacks3.Dismissible
import app.callbacks3.ViewClickRouter
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.theme.SocialActionButton.SocialActionButton as WireTheme
import kotlin.time.Duration.Companion.minutes

class SocialFeedFragment :
    WireComposeFragment(),
    Dismissible,
    ConfigSource {
    var lastRefreshedAt: Long? = null
    var coroutineScope: CoroutineScope? = null
    /**
     * Built on first use without thread locking, so it should be read on the main thread; the same
     * loader then serves every later refresh.
     */
    val feedContentLazy: Lazy<CommentFeedLoader> = lazy(LazyThreadSafetyMode.NONE) { CommentFeedLoader(requireUserSession()) }

    override fun onViewReady() {
        val toolbar: MaterialToolbar? = findToolbar()
        if (toolbar != null) {
            toolbar.setTitle(R.string.tab_title_discussions)
            val resources = toolbar.resources
            toolbar.navigationIcon = ResourcesCompat.getDrawable(resources, R.drawable.user_plus, null)
            toolbar.setNavigationOnClickListener(ViewClickRouter(4, this))
            toolbar.inflateMenu(R.menu.social_feed_menu)
            // Menu clicks are consumed here; the social feed menu has no item that needs the fragment.
            toolbar.setOnMenuItemClickListener { true }
        }
    }

    @Composable
    override fun Content() {
        val scope: CoroutineScope = rememberCoroutineScope()
        val context = LocalContext.current
        // Keyed on the context, so the opener is rebuilt only when the composition's context
        // changes.
        val navigator = remember(context) { ArticleOpener(requireUserSession(), context) }
        // Runs once for each distinct scope, and the result's dispose action runs when the scope
        // changes or the content leaves composition; the cast throws if the adapter returns
        // anything else.
        DisposableEffect(scope) { CallbackAdapter(this@SocialFeedFragment, scope).invoke(this) as DisposableEffectResult }
        WireTheme {
            SocialFeedContent(this@SocialFeedFragment, scope, navigator)
        }
    }

    override fun canDismiss(): Boolean {
        // Only a list scrolled past its first item consumes the dismiss. For example, at index 3
        // it returns true and runs pageFeed, while at index 0 it returns false.
        if (feedContent().listState.firstVisibleItemIndex >= 1) {
            val scope = coroutineScope
            if (scope != null) {
                scope.launch { pageFeed(this@SocialFeedFragment) }
            }
            return true
        }
        return false
    }

    fun feedContent(): CommentFeedContent = feedContentLazy.value

    fun isRefreshDue(): Boolean {
        // A null timestamp means the feed has never loaded, so a refresh is always due.
        if (lastRefreshedAt != null) {
            val currentTimeMillis = System.currentTimeMillis()
            val lastRefreshed = lastRefreshedAt!!
            val elapsed = currentTimeMillis - lastRefreshed
            // A refresh is due once more than three minutes have passed since the last load.
            if (elapsed <= 3.minutes.inWholeMilliseconds) {
                return false
            }
        }
        return true
    }

    fun refreshFeed() {
        val owner: LifecycleOwner = viewLifecycleOwner
        // Launched in the view lifecycle scope, so the load is cancelled when the view is
        // destroyed; reading viewLifecycleOwner throws if there is no view yet.
        owner.lifecycleScope.launch { loadFeedFragment(this@SocialFeedFragment) }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val hasUnseenPosts = requireUserSession().store.hasUnseenPosts
            // The flag is cleared before the check, so unseen posts trigger at most one refresh.
            requireUserSession().store.hasUnseenPosts = false
            if (isRefreshDue() || hasUnseenPosts) {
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

    override fun getTitle(): String = MainTab.SOCIAL_TAB.value

    override fun getValues(): Map<*, *>? = null

    companion object {
        @JvmStatic
        suspend fun loadFeed(fragment: SocialFeedFragment) {
            // The time is stamped before loading, so a failed first page still holds off the next
            // refresh for three minutes.
            fragment.lastRefreshedAt = System.currentTimeMillis()
            fragment.feedContent().loadInitialPage()
            val scope = fragment.coroutineScope
            if (scope != null) {
                scope.launch { pageFeed(fragment) }
            }
        }
    }
}
