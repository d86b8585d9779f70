/*
 * Refreshes the tab list with the enabled tabs minus every row equal to the given tab (kind 0), or
 * plus a selected copy of it (other kinds).
 */
package feed.locationpicker

import ai.zalvilix.wire.feed.setttings.TabSettingsFragment

internal class TabRemoveOrAddAction(private val fragment: TabSettingsFragment, private val tab: TabRow, private val kind: Int) {
    fun run() {
        when (kind) {
            0 -> TabSettingsFragment.populateItems(fragment.getEnabledTabs().filter { it != tab })
            else -> TabSettingsFragment.populateItems(fragment.getEnabledTabs() + listOf(tab.copy(selected = true)))
        }
    }
}
