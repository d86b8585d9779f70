/*
 * Hosts the home screen: a collapsing header with a search bar, a tab strip and a ViewPager2 of
 * feed tabs, plus a search overlay. In onCreate, cached tab preferences are read and fresh ones
 * are fetched, and both pass through applyTabPreferences into the session holder. A debounced
 * snapshotFlow reads that holder and pushes each new tab list into the `tabs` field and, when a
 * view exists, into the adapter. The view is built by hand, one required child at a time, and
 * search visibility and query survive state saves. Back and dismiss requests close search first,
 * then fall back to the home tab.
 */
package ai.zalvilix.wire.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.models.responses.ReadLaterResponse
import ai.zalvilix.wire.models.responses.TabPreferencesResponse
import databinding.FragmentHomeBinding as ComponentContainer
import app.support.JsonStore
import app.callbacks3.BackInterceptor
import app.callbacks3.Dismissible
import app.callbacks3.ViewClickRouter
import components.contextComponent
import app.enums.MainTab
import app.enums.TriggerMode
import app.feed.AppBarOffsetListener
import app.feed.AutoRefreshTick
import app.feed.FeedSectionsEndpoint
import app.feed.FeedRefreshMode
import app.feed.FeedTab2
import app.feed.FilterProvider
import feedtabs.HomeSearchBar
import app.feed.HomeTabsAdapter
import app.feed.homeTabsOf
import app.feed.TabSelectionListener
import app.network.HttpMethod
import observers.FragmentSessionObserver
import app.feed2.PopupCoordinator
import app.executor.ApiClient.newRequest as newApiRequest
import app.lambdas2.ApiResponseHandler as SessionResponseHandler
import app.callbacks2.AppScopes
import analytics.ConfigSource
import app.search.SearchController
import session.Feeds
import app.session2.requireUserSession
import app.stats.getDeviceStats as appStats
import tabs.TabConfigurator
import app.host.findToolbar
import app.host.setTopAppBarBorderVisible

class HomeFragment : WireFragment(), Dismissible, BackInterceptor, ConfigSource {

    /**
     * Added to the process lifecycle in onCreate and removed in onDestroy, so it is registered for
     * the fragment's whole life, not just while its view exists.
     */
    private val lifecycleObserver = AutoRefreshTick(this, 2)

    /**
     * Non-null only between onCreateView and onDestroyView. Every `binding!!` use, including
     * selectTab and canDismiss, must run inside that window.
     */
    var binding: ComponentContainer? = null

    private var tabsAdapter: HomeTabsAdapter? = null

    /**
     * Holds one default tab until preferences arrive. The snapshotFlow collector replaces it, and
     * onCreateView copies it into each new adapter, so tab changes made while no view exists are
     * not lost.
     */
    var tabs: List<FeedTab2> = listOf(
        FeedTab2("For You", FeedSectionsEndpoint, FeedRefreshMode.NEW_ARTICLES_BANNER),
    )

    /**
     * Set in onCreate, before any view callback. Every later lifecycle method can rely on it, but
     * onSaveInstanceState and back handling would throw if they ran before onCreate.
     */
    lateinit var searchController: SearchController

    override fun onViewReady() {
        findToolbar()?.run {
            title = "Home"
            visibility = View.GONE
            setTopAppBarBorderVisible(false)
        }
    }

    internal fun applyTabPreferences(resp: TabPreferencesResponse, fromNetwork: Boolean) {
        // A home tab removed when MainActivity is recreated still gets its request's answer; the new one applies it.
        if (!isAdded) return
        // Automatic mode shows the server's suggested tabs and manual mode shows the user's
        // selection. For example, MANUAL with selectedTabs [A, B] stores [A, B] whatever is
        // suggested.
        val effectiveTabs = when (resp.preferences.mode) {
            TriggerMode.AUTOMATIC -> resp.preferences.suggestedTabs
            TriggerMode.MANUAL -> resp.preferences.selectedTabs
        }
        // Nothing refreshes the adapter here. The snapshotFlow in onCreate reads this same holder
        // value through homeTabsOf, and that is where the UI picks it up.
        requireUserSession().holder.feedTabs = effectiveTabs

        // Only network answers are written to the cache under "feed_tabs_v2", the same key
        // onCreate reads from, so a cached answer is never written back onto itself.
        if (fromNetwork) {
            requireUserSession().analytics.write(resp, "feed_tabs_v2")
        }
    }

    fun selectTab(index: Int) {
        // Both the read of the tab and the select go through binding, so this must only be called
        // while the view exists.
        binding!!.tabBar.selectTab(binding!!.tabBar.getTabAt(index), true)
    }

    /**
     * Tries three things in order: close search, let the current tab's fragment dismiss, then
     * switch back to the home tab. Returns true if any of them acted.
     */
    override fun canDismiss(): Boolean {
        if (searchController.isActive) {
            searchController.setVisible(false)
            return true
        }

        // If no fragment is recorded for the current page, or it is not Dismissible, the safe
        // calls yield null, and `== true` turns that into false.
        var canDismiss = (tabsAdapter?.fragmentsByPosition?.get(binding!!.tabViewPager.currentItem) as? Dismissible)?.canDismiss() == true
        // For example, on tab 2 with a child that declines, tab 0 is selected and true is
        // returned. On tab 0 with a child that declines, false is returned and the host may
        // dismiss.
        if (!canDismiss && binding!!.tabBar.selectedTabPosition != HOME_TAB_INDEX) {
            selectTab(HOME_TAB_INDEX)
            canDismiss = true
        }

        // Runs on every path except the early search return, so the header is always expanded
        // again after a dismiss attempt.
        binding!!.header.setExpanded(true, true)
        return canDismiss
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Cached preferences load first so the last known tabs can show quickly. The network
        // request below may answer in either order, and whichever applyTabPreferences call comes
        // last wins.
        JsonStore.readAsync(requireUserSession().analytics, "feed_tabs_v2", TabPreferencesResponse::class.java) {
            applyTabPreferences(it, false)
        }

        newApiRequest(requireUserSession()).apply {
            setPath("/user/preferences/tabs")
            setResponseClass(TabPreferencesResponse::class.java)
        }.build().apply {
            addCallbacks(onSuccess = { it: TabPreferencesResponse -> applyTabPreferences(it, true) })
        }.enqueue(this)

        // The 160 ms debounce collapses rapid holder changes into one update with the last list.
        // The flow runs in lifecycleScope, so it stops when the fragment is destroyed. When there
        // is no view, tabsAdapter is null and only `tabs` changes.
        snapshotFlow { homeTabsOf(requireUserSession().holder.feedTabs) }
            .debounce(160)
            .onEach { feedTabs ->
                tabs = feedTabs
                tabsAdapter?.tabs = feedTabs
                // A full data-set change is signalled because the new list may differ in length
                // and order.
                tabsAdapter?.notifyDataSetChanged()
            }
            .launchIn(lifecycleScope)

        val readLaterSession = requireUserSession()
        newApiRequest(readLaterSession).apply {
            setMethod(HttpMethod.GET)
            setPath("/ratings/read_later")
            setResponseClass(ReadLaterResponse::class.java)
        }.build().apply {
            addCallbacks(onSuccess = SessionResponseHandler(readLaterSession, 23))
        }.enqueue(this)

        requireUserSession().clearCache(Feeds.FOLLOWING, null)
        requireUserSession().preFetchFeeds()

        // Device details are sent again once a week at most
        val session = requireUserSession()
        // A missing timestamp defaults to 0, so sinceLastUpdate becomes the current epoch time and
        // an update always follows on first run. The timestamp is not written here.
        val sinceLastUpdate = System.currentTimeMillis() - appStats(session)
            .storage
            .preferences()
            .getLong("app_stats_last_device_details_update_at", 0L)
        // 7 days is 604,800,000 ms. The update runs only when strictly more time than that has
        // passed.
        if (sinceLastUpdate > 7.toDuration(DurationUnit.DAYS).inWholeMilliseconds) {
            // Launched in the app-wide scope, so the update is not cancelled when this fragment
            // goes away.
            AppScopes.appScope.launch { session.updateDeviceDetails() }
        }

        // Created before any view exists, so onCreateView and onViewStateRestored can attach its
        // view and restore its state.
        searchController = SearchController(this)

        FragmentSessionObserver(this, requireUserSession())
        // Shows the session's announcement and feed pop-up while this fragment is resumed.
        PopupCoordinator(this, requireUserSession())
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)

        contextComponent(requireUserSession()).attach(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // missingId always names the view looked up last. If tabBar is absent, the exception below
        // reports tabBar, because every lookup after it is skipped.
        var missingId = R.id.header
        val header = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.header)
        if (header != null) {
            missingId = R.id.searchBar
            val searchBar = ViewBindings.findChildViewById<ComposeView>(view, R.id.searchBar)
            if (searchBar != null) {
                missingId = R.id.searchControllerView
                val searchControllerView = ViewBindings.findChildViewById<ComposeView>(view, R.id.searchControllerView)
                if (searchControllerView != null) {
                    missingId = R.id.tabBar
                    val tabBar = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabBar)
                    if (tabBar != null) {
                        missingId = R.id.tabSettingsIcon
                        val tabSettingsIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.tabSettingsIcon)
                        if (tabSettingsIcon != null) {
                            missingId = R.id.tabViewPager
                            val tabViewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.tabViewPager)
                            if (tabViewPager != null) {
                                val binding = ComponentContainer(
                                    view as FrameLayout,
                                    header,
                                    searchBar,
                                    searchControllerView,
                                    tabBar,
                                    tabSettingsIcon,
                                    tabViewPager,
                                )
                                this.binding = binding

                                // The new adapter starts from the `tabs` field, which may already
                                // hold tabs delivered while no view existed.
                                tabsAdapter = HomeTabsAdapter(this).apply { tabs = this@HomeFragment.tabs }
                                binding.tabViewPager.adapter = tabsAdapter
                                // Child 0 of a ViewPager2 is its internal RecyclerView; the
                                // setItemViewCacheSize cast below relies on the same layout.
                                binding.tabViewPager.getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER

                                // Re-link tab fragments that the child fragment manager restored
                                tabsAdapter?.let { adapter ->
                                    val fragments = adapter.hostFragment.childFragmentManager.fragments
                                    // Restored fragments are matched by their "tab_position"
                                    // argument. Fragments without arguments, positions past the
                                    // current tab count, and fragments whose filter differs from
                                    // the tab now at that position are skipped. For example, a
                                    // restored fragment at position 1 is dropped when only one tab
                                    // exists.
                                    for (fragment in fragments) {
                                        val arguments = fragment.arguments ?: continue
                                        val index = arguments.getInt("tab_position")
                                        if (index < adapter.tabs.size) {
                                            val filterProvider = fragment as? FilterProvider
                                            if (filterProvider == null || filterProvider.filter != adapter.tabs[index].filter) {
                                                continue
                                            }
                                            adapter.fragmentsByPosition.put(index, fragment)
                                        }
                                    }
                                }

                                (binding.tabViewPager.getChildAt(0) as RecyclerView).setItemViewCacheSize(8)

                                TabLayoutMediator(binding.tabBar, binding.tabViewPager, TabConfigurator(3, this)).attach()
                                binding.tabBar.addOnTabSelectedListener(TabSelectionListener(this))

                                // The Compose content is disposed with the view tree, so each
                                // onCreateView sets fresh content without the old composition
                                // outliving the destroyed view.
                                binding.searchBar.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                                binding.searchBar.setContent { HomeSearchBar(this@HomeFragment) }

                                binding.header.addOnOffsetChangedListener(AppBarOffsetListener(0, binding))
                                binding.tabSettingsIcon.setOnClickListener(ViewClickRouter(1, this))

                                val controllerView = binding.searchControllerView
                                controllerView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                                controllerView.setContent { searchController.Content() }
                                // The controller view is cleared again in onDestroyView. Its
                                // visibility follows isActive, which may still be true from before
                                // the view was recreated.
                                searchController.view = controllerView
                                searchController.view?.visibility = if (searchController.isActive) View.VISIBLE else View.GONE

                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Thrown as soon as any required child is absent, naming it by resource name.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addObserver in onCreate. Without it, the process lifecycle would keep this
        // fragment reachable after destroy.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter is detached before the references are dropped, so the pager no longer holds
        // an adapter tied to this fragment.
        binding!!.tabViewPager.adapter = null
        tabsAdapter = null;
        binding = null

        // The controller's view belonged to the destroyed hierarchy, and onCreateView assigns a
        // new one.
        searchController.view = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys are read back in onViewStateRestored.
        outState.putBoolean("visible", searchController.isActive)
        outState.putString("query", searchController.query)
    }

    override fun getTitle(): String {
        return MainTab.HOME_TAB.value
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // This runs after onCreateView, so the controller's view exists and its visibility is
            // corrected here. A missing query defaults to "".
            searchController.isActive = savedInstanceState.getBoolean("visible")
            searchController.query = savedInstanceState.getString("query", "")
            searchController.view?.visibility = if (searchController.isActive) View.VISIBLE else View.GONE
        }
    }

    /**
     * Reports no configuration values.
     */
    override fun getValues(): Map<String, Any>? {
        return null
    }

    /**
     * Unlike canDismiss, back presses are only consumed to close search; tab switching is left to
     * canDismiss.
     */
    override fun consumeBackPress(): Boolean {
        if (searchController.isActive) {
            searchController.setVisible(false)
            return true
        }
        return false
    }

    companion object {
        /**
         * canDismiss falls back to this tab position.
         */
        const val HOME_TAB_INDEX = 0
    }
}
