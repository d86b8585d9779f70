package app.search

import activityevents.listenToActivity
import ai.zalvilix.wire.search.SearchClick
import ai.zalvilix.wire.search.SearchHistory
import ai.zalvilix.wire.search.SearchResultsFragment
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import callbacks.ValueCallback
import components.truncateList
import environment.AppEnvironment
import environment.appEnvironment
import feeds.CategoryFeed
import feeds.PublisherFeed
import feeds.RefreshMode
import feedui.createFeedFragment
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import listeners.FragmentCallback
import navigation.PushOptions
import navigation.navigatorOf
import persistence.observeStored
import profilesheet.accountSheet
import profilesheet.profileSheet
import tasks.PendingAction
import kotlin.time.Duration.Companion.seconds

@OptIn(FlowPreview::class)
class SearchController(
    val host: Fragment,
) {
    var composeView: ComposeView? = null

    val navigator: AppEnvironment = appEnvironment(host)

    val active: MutableState<Boolean> = mutableStateOf(false)
    val queryState: MutableState<String> = mutableStateOf("")
    val suggestions = SnapshotStateList<Any?>()
    val pendingResults = SnapshotStateList<Any?>()

    val history: MutableState<SearchHistory> = mutableStateOf(SearchHistory())
    val categories = SnapshotStateList<Any?>()
    val publishers = SnapshotStateList<Any?>()

    init {
        listenToActivity(host.requireActivity(), host, FragmentCallback(14, host))
        // The collector runs only after the observed value has stayed unchanged for 0.5 s. The
        // flow is tied to the host's lifecycleScope, so it is cancelled along with it.
        snapshotFlow(ControllerAction(this, 0))
            .debounce(0.5.seconds)
            .onEach(QueryCollector(this, null))
            .launchIn(host.lifecycleScope)
        // This is the same key that handleEvent writes to, so each saved click comes back through
        // this observer.
        observeStored(appEnvironment(host).storage(), "search_history", SearchHistory::class.java, ValueCallback(28, this))
    }

    fun resetFocus() {
        // The action runs 300 ms later. Nothing is posted while composeView is null.
        composeView?.postDelayed(PendingAction(4, this), /* delay */ 300L)
    }

    fun getQuery(): String = queryState.value

    fun showResults(query: String) {
        val navigator = navigatorOf(host)
        // The query reaches the results fragment under the "filter" argument.
        val fragment: Fragment = SearchResultsFragment().apply { arguments = Bundle(2).apply { putString("filter", query) } }
        navigator.push(fragment)
    }

    fun isActive(): Boolean = active.value

    fun setActive(value: Boolean) {
        // Returning early keeps the query when the value is unchanged. Any real change always
        // clears it.
        if (value == isActive()) return
        active.value = value
        queryState.value = ""
        // 0 and 8 are View.VISIBLE and View.GONE.
        composeView?.setVisibility(if (value) 0 else 8)
    }

    fun handleEvent(event: ChatController) {
        val click = when (event) {
            is SuggestedQuery -> {
                showResults(event.query)
                resetFocus()
                SearchClick(event.query)
            }

            is PublisherItem -> {
                navigatorOf(host).push(createFeedFragment(PublisherFeed(event.id), RefreshMode.FORCE_REFRESH))
                resetFocus()
                SearchClick(null, null, null, event.id)
            }

            is Category2 -> {
                navigatorOf(host).push(createFeedFragment(CategoryFeed(event.categoryId, true), RefreshMode.FORCE_REFRESH))
                resetFocus()
                SearchClick(null, null, null, null, event.categoryId)
            }

            is ProfileItem -> {
                // Profile and account sheets are pushed with PushOptions(false) and, unlike the
                // other items, do not reset focus.
                navigatorOf(host).push(profileSheet(event.id), PushOptions(false))
                SearchClick(null, event.id)
            }

            is AccountItem -> {
                navigatorOf(host).push(accountSheet(event.id), PushOptions(false))
                SearchClick(null, null, event.id)
            }

            is HistoryQuery -> {
                showResults(event.query)
                resetFocus()
                SearchClick(event.query)
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // Entries matched against the new click are removed, and the click is inserted first, so
        // the history runs newest to oldest, limited by truncateList(5).
        val list = history.value.clicks.toMutableList()
        list.removeAll(ValueCallback(29, click))
        list.add(0, click)
        truncateList(5, list)
        // Assigning a new SearchHistory rather than mutating the old one lets the state change be
        // observed.
        history.value = SearchHistory(list)
        appEnvironment(host).storage().put(history.value, "search_history")
    }
}
