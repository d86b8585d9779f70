/*
 * Shows the notification center as a tab bar over a horizontal pager, with one ActivityFeedPager
 * list per notification section. The sections come from NavigationType, and each is mapped to a
 * FollowResponseHandler value (NEWS or ACTIVITY). A single PagerState is shared by the tab bar and
 * the pager, so tapping a tab and swiping stay in step. The pagers are created together on first
 * use. They refresh when the fragment is created and again on resume once any of them has become
 * stale. The toolbar gets a centred title and a settings menu, and the launch source is exposed
 * through getValues.
 */
package ai.zalvilix.wire.notifications.notificationcenter

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import android.os.Bundle
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import app.ui.content.TabBar
import androidx.compose.foundation.lazy.rememberLazyListState
import app.ui.theme.AppTheme
import kotlinx.coroutines.launch
import app.ui2.CenteredBox
import app.ui2.PagingList
import analytics.ConfigSource
import app.enums.NavigationType
import app.article2.ActivityFeedRow
import app.article2.PromptCard
import app.article2.findToolbar
import app.usercontent.lazyFromKey
import app.notifications2.ActivityFeedPager
import app.enums.Section as FollowResponseHandler
import app.activityfeed.ActivityFeedItem as NotificationItem
import androidx.compose.foundation.pager.PagerState
import app.compose.ClickDelegate
import app.compose.ClickState
import androidx.compose.ui.graphics.Color
import app.feed.sections.ActionPrompt
import kotlin.time.Duration.Companion.minutes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.runtime.LaunchedEffect
import app.notifications2.startFragment
import app.session2.requireUserSession

class NotificationCenterFragment : WireComposeFragment(), ConfigSource {

    override fun getTitle(): String = "notification_center"
    /**
     * Read lazily, so the argument is looked up only when getValues runs or the settings item is
     * tapped.
     */
    private val source by lazyFromKey<String>(key = "source")

    @Composable
    fun NotificationRow(
        item: NotificationItem,
        onNavigate: (String, String?) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The callbacks are positional: only the third and fourth forward to onNavigate, and the
        // fourth passes a null id. The others are no-ops.
        ActivityFeedRow(
            item,
            { },
            { },
            { type, id -> onNavigate(type, id) },
            { type -> onNavigate(type, null) },
            { },
            { },
            { _, _ -> },
            { _, _ -> },
            modifier,
        )
    }

    @Composable
    fun PromptOrPlaceholder(modifier: Modifier = Modifier, showPrompt: Boolean = false) {
        // When no prompt is requested, a centred progress spinner is shown instead.
        if (showPrompt) {
            ActionPrompt(modifier, onClick = { })
        } else {
            CenteredBox(modifier) {
                CircularProgressIndicator()
            }
        }
    }

    @Composable
    fun EnablePrompt(state: ClickState, modifier: Modifier) {
        PromptCard({ }, modifier) {
            PromptContent(state)
        }
    }

    @Composable
    fun NotificationPage(
        pager: ActivityFeedPager,
        onNavigate: (String, String?) -> Unit,
        modifier: Modifier,
        header: (@Composable () -> Unit)? = null,
    ) {
        // Remembered per page composition, so each page keeps its own scroll position while it
        // stays composed.
        val listState = rememberLazyListState()
        PagingList(pager, onNavigate, modifier) {
            NotificationPageItems(pager, listState, header)
        }
    }

    @Composable
    fun NotificationTabs(pagerState: PagerState, modifier: Modifier = Modifier) {
        val scope = rememberCoroutineScope()
        // The selection is recomputed only when currentPage changes; getOrNull yields null for an
        // out-of-range page, so then no tab appears selected.
        val selectedType = remember {
            derivedStateOf { notificationTypes.getOrNull(pagerState.currentPage) }
        }
        TabBar(pagerState.currentPage, modifier, Color.Transparent) {
            notificationTypes.forEachIndexed { index, type ->
                NotificationTab(
                    type = type,
                    selected = selectedType.value == type,
                    onClick = { scope.launch { pagerState.scrollToPage(index) } },
                )
            }
        }
    }

    override fun getValues(): Map<String, String> =
        mapOf(
            "source" to source,
        )

    override fun onViewReady() {
        // With no toolbar found, neither the title nor the menu is set up.
        findToolbar()?.apply {
            setTitle(getString(R.string.notification_center_title))
            setTitleCentered(true)
            inflateMenu(R.menu.settings_menu)
            // Returning true marks the settings item as handled; false lets other items fall
            // through.
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.settings_menu_item -> {
                        getRubric(
                            TabsProvider.SETTINGS,
                            source,
                        )
                        true
                    }
                    else -> false
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access to the pager map, so it builds every pager here, which calls
        // requireUserSession during onCreate.
        lifecycleScope.launch {
            pendingRestore.values.forEach { it.refresh() }
        }
    }

    @Composable
    override fun Content() {
        AppTheme {
            Column {
                NotificationTabs(pagerState = onLoadComplete)
                // Page indices line up with notificationTypes, and the map is built from that same
                // list, so getValue finds a pager for every page.
                HorizontalPager(onLoadComplete) { page ->
                    NotificationPage(pendingRestore.getValue(notificationTypes[page]), { _, _ -> }, Modifier.fillMaxSize())
                }
            }
            // The shown tab's effect: the activity tab marks its badge cursor viewed
            LaunchedEffect(onLoadComplete.currentPage) { startFragment(onLoadComplete) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refresh every list once any of them is older than three minutes
        if (pendingRestore.values.any { System.currentTimeMillis() - it.refreshTimestamp.millis() > 3.minutes.inWholeMilliseconds }) {
            for (pager in pendingRestore.values) {
                // These refreshes run in the view lifecycle scope, so they are cancelled if the
                // view is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch {
                    pager.refresh()
                }
            }
        }
    }

    /**
     * Because this when is an expression over an enum, it must cover every NavigationType, and
     * adding a constant fails to compile until it is mapped. The tab order follows the enum's
     * declaration order.
     */
    internal val notificationTypes: List<FollowResponseHandler> = NavigationType.entries.mapNotNull { type ->
        when (type) {
            NavigationType.BROWSE, NavigationType.IDEAS -> null
            NavigationType.NEWS -> FollowResponseHandler.NEWS
            NavigationType.ACTIVITY -> FollowResponseHandler.ACTIVITY
        }
    }

    /**
     * NONE skips synchronisation, so the map must be first touched from a single thread; here that
     * is the main thread in onCreate or composition.
     */
    private val pendingRestore: Map<FollowResponseHandler, ActivityFeedPager> by lazy(mode = LazyThreadSafetyMode.NONE) {
        notificationTypes.associateWith { type -> ActivityFeedPager(type, requireUserSession()) }
    }

    /**
     * Evaluated only when read, and null when the current page has no matching type.
     */
    private val onPageChanged = derivedStateOf {
        notificationTypes.getOrNull(onLoadComplete.currentPage)
    }

    private val onLoadComplete by lazy(mode = LazyThreadSafetyMode.NONE) {
        // The page count is read through a lambda and equals the number of mapped sections, two
        // with the mapping above.
        PagerState(pageCount = { notificationTypes.size })
    }

    private val readRecordedState = ClickDelegate(this, "notification_center") { }
}
