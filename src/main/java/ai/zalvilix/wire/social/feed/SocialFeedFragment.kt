package ai.zalvilix.wire.social.feed

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import analytics.ConfigSource
import app.AppGraph
import com.google.android.material.appbar.MaterialToolbar
import common.FragmentExtensions
import common.TaskScope
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import core.LazyFactory
import core.LazyMode
import core.LazyValue
import drawables.DrawableLoader
import app.nux2.CallbackAdapter
import feed.CommentFeedContent
import app.social.feed.CommentFeedLoader
import app.social.feed.FeedPagingCoroutine
import feed.ScrollToTopCoroutine
import app.enums.MainTab
import hosts.HostListener
import io.ktor.utils.io.o_2
import lifecycle.LifecycleOwnerHost
import menu.MenuItemClickHandler
import app.callbacks3.Dismissible
import app.callbacks3.ViewClickRouter
import app.ui.wrappers.ScreenRouteLambda
import routing.NavigatorState
import runtime.ComposerHandle
import runtime.ComposerMarkers
import runtime.ComposerState
import runtime.Effects
import runtime.ScopedCoroutineHolder
import screens.SocialFeedContent
import state.ComposeRuntime
import theme.WireCompose
import units.TimeUnitType
import unnamed.Outlines
import utils.CoroutineScopes

class SocialFeedFragment :
    WireComposeFragment(),
    Dismissible,
    ConfigSource,
    HostListener {
    /**
     * Null until the first load, which makes a refresh due immediately.
     */
    var lastRefreshedAt: Long? = null
    /**
     * Scroll-to-top launches are skipped while this is null.
     */
    var coroutineScope: TaskScope? = null
    val feedContentLazy: LazyValue = LazyFactory.create(LazyMode.NONE, CommentFeedLoader(0, this))

    override fun onViewReady() {
        val toolbar: MaterialToolbar? = FragmentExtensions.toolbar(this)
        if (toolbar != null) {
            toolbar.setTitle(R.string.tab_title_discussions)
            val resources = toolbar.resources
            toolbar.navigationIcon = DrawableLoader.getDrawable(resources, R.drawable.user_plus, null)
            toolbar.setNavigationOnClickListener(ViewClickRouter(4, this))
            toolbar.inflateMenu(R.menu.social_feed_menu)
            toolbar.setOnMenuItemClickListener(MenuItemClickHandler(6))
        }
    }

    override fun Content(composer: ComposerHandle, changed: Int) {
        val composerState = composer as ComposerState
        composerState.startRestartGroup(1691786774)
        // The scope is created once for this slot and reused on recomposition.
        val remembered = Outlines.startRemember(composerState, 773894976, -492369756)
        val holder =
            if (remembered === ComposerMarkers.EMPTY) {
                Outlines.rememberScope(
                    Effects.createCoroutineScope(kotlin.coroutines.j_2.v, composerState),
                    composerState,
                )
            } else {
                remembered
            }
        composerState.end(false)
        val scope: TaskScope = (holder as ScopedCoroutineHolder).coroutineScope
        // Each end(false) closes one of the two groups opened by startRemember; dropping one
        // unbalances the composer.
        composerState.end(false)
        val navigator: NavigatorState = o_2.T0(composerState)
        // Keyed on scope, so the effect is disposed and re-run only when the scope changes.
        Effects.disposableEffect(scope, CallbackAdapter(this, scope), composerState)
        WireCompose.render(
            false,
            null,
            false,
            composableLambda(composerState, 1755969740, true, SocialFeedContent(this, scope, navigator, 19)),
            composerState,
            3072,
            7,
        )
        val updateScope = composerState.endRestartGroup()
        if (updateScope != null) {
            updateScope.block = ScreenRouteLambda(this, changed, 17)
        }
    }

    override fun canDismiss(): Boolean {
        // Past the first item, a scroll to the top is started and true is returned; at the top,
        // false.
        if (feedContent().listState.scrollPosition.index() >= 1) {
            val scope = coroutineScope
            if (scope != null) {
                ComposeRuntime.launch(scope, null, 0, ScrollToTopCoroutine(this, null), 3)
            }
            return true
        }
        return false
    }

    fun feedContent(): CommentFeedContent = feedContentLazy.value as CommentFeedContent

    fun isRefreshDue(): Boolean {
        if (lastRefreshedAt != null) {
            val currentTimeMillis = System.currentTimeMillis()
            val lastRefreshed = lastRefreshedAt!!
            // For example, last load at 1,000,000 ms and now 1,200,000 ms gives 200,000 ms, over
            // 180,000, so a refresh is due; exactly 180,000 is not.
            val elapsed = currentTimeMillis - lastRefreshed
            // A refresh is due once more than three minutes have passed since the last load.
            if (elapsed <= kotlin.time.a_2.a(kotlin.time.b_2.c(3, TimeUnitType.MINUTES))) {
                return false
            }
        }
        return true
    }

    fun refreshFeed() {
        val owner: LifecycleOwnerHost = viewLifecycleOwner
        // viewLifecycleOwner needs a created view, so this must only run while the view exists.
        ComposeRuntime.launch(CoroutineScopes.lifecycleScope(owner), null, 0, FeedPagingCoroutine(this, null), 3)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // The flag is read before being cleared, so unseen posts trigger exactly one refresh.
            val hasUnseenPosts = AppGraph.from(this).store.hasUnseenPosts
            AppGraph.from(this).store.hasUnseenPosts = false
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

    override val screenName: String
        get() = MainTab.SOCIAL_TAB.value

    override val screenProperties: Map<*, *>?
        get() = null

    companion object {
        @JvmStatic
        suspend fun loadFeed(fragment: SocialFeedFragment) {
            // Stamped before refreshing, so even a slow or failing refresh holds off the next one
            // for three minutes.
            fragment.lastRefreshedAt = System.currentTimeMillis()
            fragment.feedContent().refresh()
            val scope = fragment.coroutineScope
            if (scope != null) {
                ComposeRuntime.launch(scope, null, 0, ScrollToTopCoroutine(fragment, null), 3)
            }
        }
    }
}
