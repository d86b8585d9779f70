/*
 * Shows a bottom-sheet screen where the user picks which feed tabs are selected. onCreate sends
 * two GET requests, one for the saved tab preferences and one for the catalogue of available tabs,
 * and each success callback rebuilds the single observable list selectedItems through
 * populateItems. Compose draws that list, so any rebuild redraws the screen. The two responses may
 * arrive in either order, and each rebuild uses whatever is loaded so far. Tapping a row's plus or
 * minus icon flips its selection and rebuilds the list, and Save hands the fragment to
 * SaveTabsAction.
 */
package ai.zalvilix.wire.feed.setttings

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.models.FeedTabIn
import ai.zalvilix.wire.models.TabPreferences
import app.enums.TriggerMode
import ai.zalvilix.wire.models.responses.AvailableTabsResponse
import ai.zalvilix.wire.models.responses.TabPreferencesResponse
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.executor.ApiClient.requestBuilder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.network.HttpMethod
import app.session2.requireUserSession as userSession
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior as bottomSheetBehavior
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection as rememberSheetNestedScrollConnection
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState as sheetHeader
import feed.locationpicker.HeaderItem as SectionHeader
import feed.locationpicker.TabRow
import feed.locationpicker.SaveTabsAction
import feed.locationpicker.ListItem as TabSettingsItem

class TabSettingsFragment : WireFragment() {

    /**
     * Holds section headers and tab rows in display order. Because it is a snapshot list, clearing
     * it or adding to it makes the LazyColumn recompose.
     */
    private val selectedItems = SnapshotStateList<TabSettingsItem>()
    /**
     * Stays null until the available-tabs request succeeds; while it is null, populateItems shows
     * only the selected block.
     */
    internal var availableTabs: AvailableTabsResponse? = null
    /**
     * Stays null until the preferences request succeeds; while it is null, buildPreferenceTabs
     * returns an empty list.
     */
    internal var tabPreferences: TabPreferencesResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tabsBuilder = requestBuilder(userSession(this))
        tabsBuilder.method(HttpMethod.GET)
        tabsBuilder.path("/user/preferences/tabs")
        tabsBuilder.responseClass(TabPreferencesResponse::class.java)
        val tabsRequest = tabsBuilder.build()
        // Builds the selected rows from the saved preferences, then adds the available tabs that
        // are not among them, if those have already loaded.
        tabsRequest.addCallbacks(onSuccess = { response: TabPreferencesResponse ->
            this.tabPreferences = response
            populateItems(buildPreferenceTabs())
        })
        tabsRequest.enqueue(this)

        val availableTabsBuilder = requestBuilder(userSession(this))
        availableTabsBuilder.method(HttpMethod.GET)
        availableTabsBuilder.path("/user/preferences/available_tabs")
        availableTabsBuilder.responseClass(AvailableTabsResponse::class.java)
        val availableTabsRequest = availableTabsBuilder.build()
        // Keeps the rows currently marked selected rather than reading the preferences again. If
        // this arrives first, that list is empty, so every available tab is listed as unselected
        // until the preferences callback rebuilds the list.
        availableTabsRequest.addCallbacks(onSuccess = { response: AvailableTabsResponse ->
            this.availableTabs = response
            populateItems(getEnabledTabs())
        })
        availableTabsRequest.enqueue(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            TabSettingsScreen()
        }
    }

    override fun onViewReady() {
        // Opens the sheet fully expanded, and skipCollapsed stops it from stopping at the
        // collapsed height when it is dragged down.
        bottomSheetBehavior(this)?.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        sheetHeader(this)?.apply {
            // 0 is View.VISIBLE, so the sheet header is shown.
            setVisibility(0)
            setTitle(getString(R.string.tab_settings_title))
            leadingText.value = getString(R.string.close)
            onClose = { host.dismiss() }
            addAction(getString(R.string.save))
            onSave = { SaveTabsAction(this@TabSettingsFragment, 1).run() }
        }
    }

    // Selected tabs come first, followed by the available tabs that are not selected, grouped by section.
    internal fun populateItems(list: ArrayList<TabRow>) {
        // Every callback and every toggle rebuilds the whole list from scratch, so the old entries
        // must be cleared first or they would be listed twice.
        selectedItems.clear()
        selectedItems.add(SectionHeader(getString(R.string.tab_settings_selected_tabs_header)))
        selectedItems.addAll(list)
        availableTabs?.let { touple ->
            touple.sections?.forEach { section ->
                var hasSection = false
                section.tabs.forEach {
                    // An available tab counts as already selected when its category, feed type and
                    // region all equal those of a row in list. For example, if list holds category
                    // 5, region 2, type X, the available tab with the same three values is
                    // skipped, while one with region 3 is still shown. When list is empty, every
                    // available tab is shown.
                    if (list.isEmpty() || list.firstOrNull { preferenceTabRow ->
                            preferenceTabRow.categoryId == it.categoryID &&
                                    preferenceTabRow.feedTabType == it.feedTabType &&
                                    preferenceTabRow.regionId == it.regionID
                        } == null) {
                        // The section header is added only before the first tab that gets shown,
                        // so a section whose tabs are all selected gets no header.
                        if (!hasSection) {
                            selectedItems.add(SectionHeader(section.title))
                            hasSection = true
                        }
                        selectedItems.add(
                            TabRow(
                                selected = false,
                                title = it.fullTitle,
                                shortTitle = it.title,
                                categoryId = it.categoryID,
                                regionId = it.regionID,
                                type = it.feedTabType
                            )
                        )
                    }
                }
            }
        }
    }

    internal fun buildPreferenceTabs(): ArrayList<TabRow> = arrayListOf<TabRow>().apply {
        tabPreferences?.preferences?.let { preference ->
            val list = when (preference.mode) {
                TriggerMode.MANUAL -> preference.selectedTabs
                TriggerMode.AUTOMATIC -> preference.suggestedTabs
            }
            list.forEach {
                add(
                    TabRow(
                        true,
                        it.fullTitle,
                        it.title,
                        it.categoryID,
                        it.regionID,
                        it.feedTabType
                    )
                )
            }
        }
    }

    /**
     * Reads the current screen list rather than the preferences, so it reflects any toggles the
     * user has made. Section headers and unselected rows are dropped.
     */
    internal fun getEnabledTabs(): ArrayList<TabRow> =
        selectedItems.filterIsInstance<TabRow>().filter(TabRow::isSelected) as ArrayList<TabRow>

    /**
     * Keeps the order of list and copies only the full title, category, region and feed type into
     * each FeedTabIn.
     */
    internal fun toTabInputs(list: ArrayList<TabRow>): ArrayList<FeedTabIn> = list
        .map { FeedTabIn(it.fullTitle, it.categoryId, it.regionId, it.feedTabType) } as ArrayList<FeedTabIn>

    @Composable
    private fun TabSettingsScreen() {
        Surface(
            modifier = Modifier.nestedScroll(rememberSheetNestedScrollConnection()),
            color = Color.White
        ) {
            LazyColumn {
                // Draws an entry as plain text if it is a header and as a row if it is a tab;
                // entries of any other type draw nothing.
                items(selectedItems) { item ->
                    if (item is SectionHeader) {
                        Text(text = item.title)
                    } else if (item is TabRow) {
                        TabRowView(item)
                    }
                }
            }
        }
    }

    @Composable
    private fun TabRowView(tabRow: TabRow) {
        Row(
            modifier = Modifier
                .padding(vertical = 20.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                when {
                    // A selected row shows a red minus icon, and an unselected row shows a green
                    // plus icon. Both icons toggle the row's selection.
                    tabRow.isSelected -> Image(
                        painterResource(id = R.drawable.minus),
                        contentDescription = null,
                        modifier = Modifier
                            .background(
                                color = colorResource(id = R.color.ios_system_red),
                                shape = CircleShape
                            )
                            .clickable {
                                // Flipping the flag does not move the row by itself. The rebuild
                                // that follows moves a deselected row out of the selected block
                                // and back under its section, as a new unselected row.
                                tabRow.isSelected = !tabRow.isSelected
                                val enabledTabs = getEnabledTabs()
                                populateItems(enabledTabs)
                            }
                            .padding(2.dp)
                            .size(16.dp)
                    )
                    else -> Image(
                        painterResource(
                            id = R.drawable.plus
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .background(
                                color = colorResource(id = R.color.ios_system_green),
                                shape = CircleShape
                            )
                            .clickable {
                                // Once selected, the row is included in getEnabledTabs, so the
                                // rebuild places it at the end of the selected block and removes
                                // it from its section.
                                tabRow.isSelected = !tabRow.isSelected
                                val enabledTabs = getEnabledTabs()
                                populateItems(enabledTabs)
                            }
                            .padding(2.dp)
                            .size(16.dp)
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = tabRow.fullTitle, color = colorResource(id = R.color.text))
            }
            // The trailing menu icon appears only on selected rows.
            if (tabRow.isSelected) {
                Image(
                    painterResource(id = R.drawable.menu),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.secondary_gray))
                )
            }
        }
    }
}
