package tabs

import ai.zalvilix.wire.feed.HomeFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Names the tabs a TabLayoutMediator creates; kind 3: the home pager's tabs get their tab titles. */
class TabConfigurator(val kind: Int, val target: Any) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            3 -> tab.text = (target as HomeFragment).tabs[position].title
            else -> throw IllegalStateException("Unknown tab configurator kind $kind")
        }
    }
}
