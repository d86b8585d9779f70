/*
 * Hosts the headlines tab as a Compose screen inside a ComposeView, listing the session's cached
 * headline clusters under swipe-to-refresh and drawing an empty-state or message overlay only when
 * that list is empty. fetchHeadlines sends a POST to the headline-clusters path and hands error,
 * success, start and finish to callback objects. onCreate fetches once, registers a
 * process-lifecycle observer that onDestroy removes, and starts two collectors in lifecycleScope.
 * Content writes its list state and coroutine scope into fields, which canDismiss then reads.
 * Leaving or hiding the tab clears the new-essential flag on every cached cluster.
 */
package ai.zalvilix.wire.feed

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.models.responses.HeadlineClusterResponse
import analytics.ConfigSource
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.executor.ApiClient
import app.callbacks3.Dismissible
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.google.android.material.appbar.AppBarLayout
import app.feed.HeadlineClusterList
import app.feed.AutoRefreshTick
import feed.EmptyStateAction
import app.feed.FeedLoadCoroutine
import app.feed.FilterProvider
import app.feed.HeadlineLifecycleCollector
import app.feed.HeadlineLoadingCallback
import app.feed.HeadlineTabAction
import app.feed.HeadlinesFilter
import app.feed.LogHeadlineTabOpen
import app.feed.FeedFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.lambdas2.ApiResponseHandler
import messages.DefaultEmptyState
import messages.EmptyStateModel
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.network.HttpMethod
import placeholders.EmptyStateContent
import app.session2.UserSessionLookup
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import app.enums.MainTab
import app.host.findToolbar
import app.ui.content.AppText
import kotlin.time.Duration.Companion.minutes

class HeadlineFragment : WireFragment(), Dismissible, FilterProvider, ConfigSource {
    override val filter: FeedFilter = HeadlinesFilter
    override fun getTitle(): String = MainTab.HEADLINES_TAB.value
    override fun getValues(): Map<String, String>? = null
    /**
     * Holds the hidden flag passed to the previous onHiddenChanged call; it is null before the
     * first call.
     */
    var userVisible: Boolean? = null
    /**
     * Assigned by Content on each composition and null until the first one; canDismiss depends on
     * this.
     */
    var scope: CoroutineScope? = null
    var filterState: LazyListState? = null
    /**
     * Read by the refresh indicator and checked by fetchHeadlines, which sends no request while it
     * is true.
     */
    @JvmField val isLoading = mutableStateOf(false)
    /**
     * The two overlay flags only matter while the cluster list is empty; if both are true, the
     * empty-state branch wins.
     */
    val showEmptyState = mutableStateOf(false)
    val showErrorState = mutableStateOf(false)
    @JvmField val pendingState = mutableStateOf<String?>(null)
    val lifecycleObserver = AutoRefreshTick(this, 1)
    /**
     * Set at construction and reset when a request starts, not when it finishes.
     */
    var lastFetchTime = System.currentTimeMillis()

    /**
     * The title is set only when the host supplies a toolbar.
     */
    override fun onViewReady() {
        val toolbar = findToolbar(this)
        if (toolbar != null) {
            toolbar.setTitle(R.string.tab_title_headlines)
        }
    }

    @Composable
    fun Content() {
        val screenState = rememberLazyListState()
        filterState = screenState
        val coroutineScope =
            rememberCoroutineScope()
        scope = coroutineScope
        // The list is read from the session holder itself, so refreshClusters edits the same list
        // this screen shows.
        val headlineClusters = UserSessionLookup.requireUserSession(this).holder.headlineClusters
        SwipeRefresh(
            state = rememberSwipeRefreshState(isLoading.value),
            onRefresh = HeadlineTabAction(this, 0) as () -> Unit,
            content = { HeadlineClusterList(screenState, headlineClusters, this) },
        )
        // When clusters exist, neither overlay is drawn, whatever the flags say.
        if (headlineClusters.isEmpty() && showEmptyState.value) {
            EmptyStateContent(EmptyStateModel(DefaultEmptyState), EmptyStateAction(this))
        } else if (headlineClusters.isEmpty() && showErrorState.value) {
            Box(
                modifier = Modifier.fillMaxSize(1.0f),
                contentAlignment = Alignment.Center,
            ) {
                AppText(
                    text = stringResource(R.string.feed_empty_state_no_more_headlines),
                    color = colorResource(R.color.secondary_gray),
                )
            }
        }
    }

    // Clears the new-essential flag on every cached cluster.
    fun refreshClusters() {
        // The copies are built before the clear, because clearing first would leave map nothing to
        // copy.
        val list = UserSessionLookup.requireUserSession(this).holder.headlineClusters.map { headlineCluster ->
            headlineCluster.copy(isNewEssential = false)
        }
        val headlineClusters = UserSessionLookup.requireUserSession(this).holder.headlineClusters
        headlineClusters.clear()
        headlineClusters.addAll(list)
    }

    override fun canDismiss(): Boolean {
        // Returns false before the first composition or when the list is already at its first
        // item. When the scope is missing it returns true without launching anything.
        val state = filterState ?: return false
        if (state.firstVisibleItemIndex <= 0) return false
        val coroutineScope = scope ?: return true
        coroutineScope.launch(block = FeedLoadCoroutine(state))
        return true
    }

    fun fetchHeadlines() {
        // Prevents overlapping requests; a tap or tab switch during a load is dropped rather than
        // queued.
        if (isLoading.value) return

        lastFetchTime = System.currentTimeMillis()
        val userSession = UserSessionLookup.requireUserSession(this)
        val url = ApiClient.newRequest(userSession)
            .setMethod(HttpMethod.POST)
            .setPath("/feed/headline_clusters")
            .setResponseClass(HeadlineClusterResponse::class.java)
            .build()

        // The session handler is registered in its own call, before the screen's own callbacks.
        url.addCallbacks(sessionHandler = ApiResponseHandler(userSession, 21))

        url.addCallbacks(
            onError = HeadlineLoadingCallback(this, 0),
            onSuccess = HeadlineLoadingCallback(this, 1),
            onStart = HeadlineTabAction(this, 3),
            onFinish = HeadlineTabAction(this, 4),
        )
        url.enqueue(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fetchHeadlines()
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        // Repeated and null values are dropped, and values are collected only while the fragment
        // is at least RESUMED.
        snapshotFlow(HeadlineTabAction(this, 1)).distinctUntilChanged().filterNotNull()
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach(LogHeadlineTabOpen(this, null) as suspend (Any) -> Unit)
        .launchIn(lifecycleScope)
        lifecycleScope.launch(block = HeadlineLifecycleCollector(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val composeView = ComposeView(requireContext())
        // The composition is disposed along with the view tree's lifecycle, so each recreated view
        // composes from scratch.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            Content()
        }
        // -1 is MATCH_PARENT for both width and height; ScrollingViewBehavior lays the view out
        // below an AppBarLayout in the coordinator.
        val layoutParams = CoordinatorLayout.LayoutParams(-1, -1)
        layoutParams.setBehavior(AppBarLayout.ScrollingViewBehavior())
        composeView.setLayoutParams(layoutParams)
        return composeView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addObserver in onCreate, so the process lifecycle no longer holds this
        // fragment's observer after destroy.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs only when the previous call passed false and this one passes true. A first call
        // after a null value never triggers it.
        if (userVisible == false && hidden) {
            refreshClusters()
        }
        userVisible = hidden
        // A missing badge count counts as zero.
        val badgeCount = UserSessionLookup.requireUserSession(this).holder.headlineTabBadgeCount ?: 0L
        if (!hidden) {
            // Refetch when there is a badge or the last fetch is older than three minutes.
            val elapsed = System.currentTimeMillis() - lastFetchTime
            val threeMinutes = 3.minutes
            // With badge 0 and elapsed 200000 ms, 200000 > 180000 and a fetch starts. With elapsed
            // 120000 ms it fetches only if the badge is positive. fetchHeadlines may still return
            // early while loading.
            if (badgeCount > 0 || elapsed > threeMinutes.inWholeMilliseconds) {
                fetchHeadlines()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing clears the flags even when the tab never became hidden.
        refreshClusters()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
