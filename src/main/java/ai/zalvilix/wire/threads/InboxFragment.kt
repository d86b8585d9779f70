/*
 * Shows the inbox as a pull-to-refresh Compose list built from threads held in the user session.
 * fetchThreads requests "/threads/inbox" and saves the reply into the session; a snapshotFlow
 * started in onViewReady watches the session store and copies its active threads, newest first,
 * into requests, which renderContent reads. The request callbacks set isRefreshing, canShowBanner
 * and canShowEmpty, and renderContent combines them with an empty requests list to choose the
 * empty and failed states. A row above the list opens the pending threads, and the scroll state
 * saved during composition lets canDismiss return to the top first.
 */
package ai.zalvilix.wire.threads

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.models.responses.InboxResponse
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.executor.ApiClient
import app.lambdas2.WireApi
import components.ThreadListContent
import analytics.ConfigSource
import app.host.findToolbar
import androidx.compose.foundation.lazy.rememberLazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.callbacks3.Dismissible
import androidx.core.content.PermissionChecker
import refresh.LoadMoreEffect
import com.google.accompanist.swiperefresh.SwipeRefresh as RefreshableContainer
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState as rememberRefreshableState
import app.session2.requireUserSession
import app.enums.MainTab
import androidx.core.os.bundleOf
import navigation.navigator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import components.rememberUserFilter
import app.inbox.ToolbarMenuUpdater

class InboxFragment : WireFragment(), Dismissible, ConfigSource {
    /**
     * Holds the composition's scope, written on every renderContent pass; stays null until the
     * first composition.
     */
    var coroutineScope: CoroutineScope? = null
    /**
     * Written by renderContent so canDismiss can read the scroll position from outside
     * composition.
     */
    var listState: LazyListState? = null
    /**
     * True only between the start and the completion of fetchThreads(true); renderContent also
     * clears it once on entering composition.
     */
    private var isRefreshing by mutableStateOf(false)
    /**
     * Set by a successful fetch and cleared in onCreate's flow whenever a refresh starts.
     */
    private var canShowBanner by mutableStateOf(false)
    /**
     * Set by a failed fetch and cleared in onViewReady's flow once requests has rows.
     */
    private var canShowEmpty by mutableStateOf(false)
    /** Whether the push prompt shows; the permission result clears it (InboxCallbacks). */
    val canShowPush = mutableStateOf(false)
    /**
     * Delegates to canShowPush, so writes here update the public state that others observe.
     */
    private var showPushPrompt by canShowPush

    /**
     * Replaced as a whole by onViewReady's mirror flow; other code reads it to learn whether the
     * inbox has rows.
     */
    val requests = SnapshotStateList<Any>()

    /**
     * Registered as a field initializer, which is needed because registration must happen before
     * the fragment reaches STARTED; a denial leaves the prompt showing.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            showPushPrompt = !granted
        }

    override fun getTitle(): String = MainTab.INBOX_TAB.value

    override fun getValues(): MutableMap<Any?, Any?>? = null

    override fun onViewReady() {
        val toolbar = findToolbar()
        if (toolbar != null) {
            toolbar.title = toolbar.resources.getString(R.string.tab_title_inbox)
            toolbar.isTitleCentered = true
        }
        // The toolbar's compose menu shows while the inbox is visible.
        snapshotFlow { visibleState.value }
            .onEach(ToolbarMenuUpdater(this, null) as suspend (Boolean) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Collection runs only while the view lifecycle is at least STARTED, and is cancelled with
        // the view's lifecycleScope.
        snapshotFlow { requests.isEmpty() }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { empty -> if (!empty) canShowEmpty = false }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The list mirrors the session's threads that are neither requests nor hidden, newest first.
        snapshotFlow { requireUserSession().store.threads.byId.values.filter { it.isActive }.sortedByDescending { it.updatedAt } }
            .onEach { threads -> requests.clear(); requests.addAll(threads) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    @Composable
    fun renderContent() {
        // The scope and the list state are kept in fields because canDismiss runs outside
        // composition.
        val scope = rememberCoroutineScope()
        coroutineScope = scope
        val lazyListState = rememberLazyListState()
        listState = lazyListState
        // A copied List that recomposes readers whenever requests changes.
        val threads = remember { derivedStateOf { requests.toList() } }
        // True only while a refresh runs and rows already exist.
        val isLoadingMore = remember { derivedStateOf { isRefreshing && requests.isNotEmpty() } }
        // Runs once each time renderContent enters composition, so a flag left true by an earlier
        // view does not keep the spinner up.
        LaunchedEffect(Unit) { isRefreshing = false }
        // A successful fetch that yields zero active threads sets canShowBanner while threads is
        // empty, so this becomes true; a later refresh clears canShowBanner and hides it until the
        // next success.
        val showEmptyState = canShowBanner && threads.value.isEmpty() && !isLoadingMore.value
        // Only shows while the list is empty, because rows arriving clear canShowEmpty.
        val showFailedState = canShowEmpty && threads.value.isEmpty()
        LoadMoreEffect(lazyListState, 6) { }
        // The indicator follows isRefreshing, and pulling calls fetchThreads(true), whose onStart
        // sets that flag.
        RefreshableContainer(
            state = rememberRefreshableState(isRefreshing),
            onRefresh = { fetchThreads(true) }
        ) {
            Column {
                // Message requests wait behind one row that opens their list.
                val pending = rememberUserFilter { it.isPending && !it.isHidden }.value
                // The row appears only with at least one pending thread, and its label ends with
                // the count, such as "(3)".
                if (pending.isNotEmpty()) {
                    TextButton(onClick = { navigator().navigate(PendingThreadsFragment()) }) {
                        Text("${stringResource(R.string.inbox_requests_header_title)} (${pending.size})")
                    }
                }
                // The trailing lambda enqueues a hide request for the row's thread id, with no
                // callbacks attached.
                ThreadListContent(threads.value, lazyListState, showEmptyState, showFailedState, { fetchThreads(true) },
                    { navigator().push(ThreadFragment().apply { arguments = bundleOf("threadId" to it.id) }) }, { renderLayout { } }) {
                    WireApi.hideThread(requireUserSession(), it.id).enqueue(null)
                }
            }
        }
    }

    @Composable
    private fun renderLayout(content: @Composable () -> Unit) {
        // Box draws later children on top, so the empty scrollable layer covers the centered
        // column; clearAndSetSemantics keeps that layer out of accessibility.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 36.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                content()
            }
            // Empty scrollable layer so pull-to-refresh also works on this layout.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .clearAndSetSemantics { }
            ) {
            }
        }
    }

    /** Scrolls the list back to the top instead of dismissing while it is scrolled down. */
    override fun canDismiss(): Boolean {
        // Copied to a local so the nullable field can be smart-cast.
        val state = listState
        if (state != null && state.firstVisibleItemIndex > 0) {
            // With no scope yet, nothing scrolls, yet true is still returned.
            coroutineScope?.launch { state.animateScrollToItem(0) }
            return true
        }
        return false
    }

    /**
     * The refresh flag only decides whether the spinner turns on; completion clears isRefreshing
     * on success and failure alike.
     */
    fun fetchThreads(refresh: Boolean) {
        val userSession = requireUserSession()
        val builder = ApiClient.newRequest(userSession)
        builder.setPath("/threads/inbox")
        builder.setResponseClass(InboxResponse::class.java)
        val request = builder.build()
        request.addCallbacks(onSuccess = { it: InboxResponse -> userSession.saveInboxThreads(it) })
        request.addCallbacks(
            onStart = { if (refresh) isRefreshing = true },
            onFailure = { canShowEmpty = true },
            onComplete = { isRefreshing = false },
            onSuccess = { canShowBanner = true }
        )
        request.enqueue(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        // POST_NOTIFICATIONS is a runtime permission only from API 33, and 0 is
        // PERMISSION_GRANTED, so below 33 or with the permission granted the prompt stays off; the
        // preference defaults to true.
        showPushPrompt = Build.VERSION.SDK_INT >= 33 &&
            PermissionChecker.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0 &&
            requireUserSession().preferences.getBoolean("okay_to_show_push_prompt_in_inbox", true)
        // Collected in the fragment's lifecycleScope, not the view's, so it keeps running across
        // view recreation.
        snapshotFlow { isRefreshing }
            .onEach { refreshing -> if (refreshing) canShowBanner = false }
            .launchIn(lifecycleScope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val view = ComposeView(context)
        view.setContent { renderContent() }
        return view
    }

    override fun onResume() {
        super.onResume()

        // Fetches only when the list is empty; a populated inbox is refreshed by pulling, while
        // the session mirror keeps it current.
        if (requests.isEmpty()) {
            fetchThreads(false)
        }
    }
}
