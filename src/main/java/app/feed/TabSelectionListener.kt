package app.feed

import ai.zalvilix.wire.feed.HomeFragment
import com.google.android.material.tabs.TabLayout

/** Home tab bar listener: reselecting the current tab expands the collapsed header again. */
class TabSelectionListener(val fragment: HomeFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {}

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {
        fragment.binding?.header?.setExpanded(true, true)
    }
}
