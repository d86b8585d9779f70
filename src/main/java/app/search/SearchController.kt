/*
 * Drives the search screen: it holds Compose state for activation, the query, suggestions, home
 * lists and recent clicks, and routes clicked entries to navigation. On creation it clears the
 * view's focus when the keyboard closes. It also debounces a snapshot flow built from
 * ControllerAction code 0 and feeds it to SearchResultsUpdater for the host's lifecycle, and it
 * loads stored history from the JSON store. handleEvent opens the screen or sheet for the clicked
 * entry, then records a SearchClick at the front of history and persists it. Focus and visibility
 * calls act only once view has been assigned.
 */
package app.search

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.setEventListener as listenToActivity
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
import app.session2.UserSession as AppEnvironment
import session.userSession as appEnvironment
import app.feed.CategoryFilter as CategoryFeed
import app.feed.PublisherFilter as PublisherFeed
import app.feed.FeedRefreshMode as RefreshMode
import app.wire.util.WireUtils.Companion.newFeedFragment as createFeedFragment
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.callbacks3.BottomSheetArgs as PushOptions
import navigation.navigator as navigatorOf
import app.support.JsonStore.Companion.readAsync as observeStored
import app.factory.newProfileSheetForWriter as accountSheet
import app.factory.newProfileSheetForUser as profileSheet
import kotlin.time.Duration.Companion.seconds
import app.search.SearchSheetAction as ControllerAction

@OptIn(FlowPreview::class)
class SearchController(
    val host: Fragment,
) {
    /**
     * Stays null until a view is attached, and every view?. call below does nothing while it is
     * null.
     */
    var view: ComposeView? = null

    /**
     * Passed to the composition in SearchScreenRoot so search composables can read this session.
     */
    val navigator: AppEnvironment = appEnvironment(host)

    /**
     * Compose reads these states directly, so writing them recomposes the screen.
     */
    val active: MutableState<Boolean> = mutableStateOf(false)
    val queryState: MutableState<String> = mutableStateOf("")
    val suggestions = SnapshotStateList<Any?>()
    val pendingResults = SnapshotStateList<Any?>()

    /**
     * Replaced as a whole, never mutated, so readers of history.value see each change.
     */
    val history: MutableState<SearchHistory> = mutableStateOf(SearchHistory())
    val categories = SnapshotStateList<Any?>()
    val publishers = SnapshotStateList<Any?>()

    init {
        // Hiding the keyboard drops the screen's focus (the same rule as the emoji picker's search).
        listenToActivity(host.requireActivity(), host) { isOpen -> if (!isOpen) view?.clearFocus() }
        // Only a value that stays unchanged for 0.5 seconds passes, so a burst of quick edits
        // yields one update; the collection stops with the host's lifecycle scope.
        snapshotFlow(ControllerAction(this, 0))
            .debounce(0.5.seconds)
            .onEach(SearchResultsUpdater(this, null) as suspend (Any?) -> Unit)
            .launchIn(host.lifecycleScope)
        // Reads asynchronously, and the stored value replaces whatever history holds when the
        // callback runs.
        observeStored(appEnvironment(host).jsonStore(), "search_history", SearchHistory::class.java) { stored -> history.value = stored }
    }

    fun resetFocus() {
        // The lambda reads view again after 300 ms, so it clears the view attached at that moment.
        view?.postDelayed({ view?.clearFocus() }, /* delay */ 300L)
    }

    var query: String
        get() = queryState.value
        set(value) { queryState.value = value }

    fun showResults(query: String) {
        val navigator = navigatorOf(host)
        // The query travels to the results screen under the "filter" argument key.
        val fragment: Fragment = SearchResultsFragment().apply { arguments = Bundle(2).apply { putString("filter", query) } }
        navigator.push(fragment)
    }

    var isActive: Boolean
        get() = active.value
        set(value) {
        // Returning early on an unchanged value keeps a redundant set from wiping the query.
        if (value == isActive) return
        active.value = value
        queryState.value = ""
        // 0 and 8 are View.VISIBLE and View.GONE.
        view?.setVisibility(if (value) 0 else 8)
    }

    /** Shows or hides the search screen (see [isActive]). */
    fun setVisible(value: Boolean) {
        isActive = value
    }

    /** The search screen this controller drives. */
    @androidx.compose.runtime.Composable
    fun Content() = SearchScreenRoot(this)

    /**
     * Navigation happens first, and only then is the click added to history and saved.
     */
    fun handleEvent(event: SearchEntry) {
        val click = when (event) {
            is SearchPrompt -> {
                showResults(event.query)
                resetFocus()
                SearchClick(event.query)
            }

            is Publisher -> {
                navigatorOf(host).push(createFeedFragment(PublisherFeed(event.publisherId), RefreshMode.FORCE_REFRESH))
                resetFocus()
                SearchClick(null, null, null, event.publisherId)
            }

            is Category2 -> {
                navigatorOf(host).push(createFeedFragment(CategoryFeed(event.categoryId, true), RefreshMode.FORCE_REFRESH))
                resetFocus()
                SearchClick(null, null, null, null, event.categoryId)
            }

            is UserResult -> {
                // Profile and writer sheets open with PushOptions(false) and leave focus as it is.
                navigatorOf(host).push(profileSheet(event.userId), PushOptions(false))
                SearchClick(null, event.userId)
            }

            is WriterResult -> {
                navigatorOf(host).push(accountSheet(event.writerId), PushOptions(false))
                SearchClick(null, null, event.writerId)
            }

            is RecentClick -> {
                showResults(event.query)
                resetFocus()
                SearchClick(event.query)
            }

            else -> throw NoWhenBranchMatchedException()
        }

        val list = history.value.clicks.toMutableList()
        // Removing equal clicks before inserting moves a repeated click to the front: clicking c
        // in [a,b,c,d,e] gives [c,a,b,d,e].
        list.removeAll { it == click }
        list.add(0, click)
        // A new click f in [a,b,c,d,e] gives [f,a,b,c,d,e], which is cut to [f,a,b,c,d].
        truncateList(5, list)
        history.value = SearchHistory(list)
        // Saved under the same key that init reads from.
        appEnvironment(host).jsonStore().write(history.value, "search_history")
    }
}

/** Drops the entries of [list] after the first [max], in place. */
internal fun <T> truncateList(max: Int, list: MutableList<T>) {
    // Removes from the end, so the newest entries survive; a list already within max is left
    // unchanged.
    while (list.size > max) list.removeAt(list.lastIndex)
}
