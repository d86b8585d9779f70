/*
 * Rebuilds MainActivity's tab list from a TabConfig, then attaches each tab's fragment to the
 * activity's fragment host. The config travels from invoke through create into tabState, and
 * invokeSuspend, which never suspends, reads it back. The home tab is always added first and
 * profile last, with headline always between them. The links and action tabs depend on
 * minimalTabs, while social and inbox also depend on their enabled flags. The registration loop
 * walks fragmentTabs() rather than the list just built.
 */
package app.main

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.navigation.TabHostFragment
import ai.zalvilix.wire.feed.HeadlineFragment
import ai.zalvilix.wire.feed.HomeFragment
import ai.zalvilix.wire.profile.self.NeoProfileFragment
import ai.zalvilix.wire.social.feed.SocialFeedFragment
import ai.zalvilix.wire.threads.InboxFragment
import ai.zalvilix.wire.usercontent.links.feed.LinksHomeFragment
import continuation.Completion
import coroutine.SuspendLambdaBase
import fragment.AppFragment
import fragment.FragmentBatch
import host.FragmentHost
import results.ResultChecks

class SetupTabsCoroutine(
    @JvmField val activity: MainActivity, completion: Completion
) : SuspendLambdaBase(2, completion), Function2<TabConfig, Completion, Any?> {
    @JvmField
    var tabState: Any? = null

    override fun create(value: Any?, completion: Completion): Completion {
        val coroutine = SetupTabsCoroutine(activity, completion)
        // tabState holds the value that invokeSuspend casts to TabConfig, so invoke must be given
        // one.
        coroutine.tabState = value
        return coroutine
    }

    override operator fun invoke(p1: TabConfig, p2: Completion): Any? {
        return (create(p1, p2) as SetupTabsCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any {
        ResultChecks.rethrowFailure(result)
        val config = tabState as TabConfig
        // Clearing first means a second run replaces the list instead of appending duplicates.
        this.activity.tabs.clear()
        val homeTab = FragmentTab(0, R.drawable.nue_home_filled, TabHostFragment(HomeFragment()), true, 8)
        val tabs = this.activity.tabs
        tabs.add(homeTab)
        // With minimalTabs true, only home, headline and profile are added. With it false and both
        // features on, the order is home, links, action, headline, social, inbox, profile.
        if (!config.minimalTabs) {
            tabs.add(
                FragmentTab(
                    1,
                    R.drawable.sf_link_heavy,
                    TabHostFragment(LinksHomeFragment()),
                    true,
                    8
                )
            )
            tabs.add(ActionTab(ActivityActionLambda(this.activity, 1)))
        }
        tabs.add(
            FragmentTab(
                2,
                R.drawable.globe_filled,
                TabHostFragment(HeadlineFragment()),
                false,
                24
            )
        )
        if (!config.minimalTabs && config.socialFeedEnabled) {
            tabs.add(
                FragmentTab(
                    3,
                    R.drawable.quote_rectangle,
                    TabHostFragment(SocialFeedFragment()),
                    false,
                    24
                )
            )
        }
        if (!config.minimalTabs && config.inboxEnabled) {
            tabs.add(
                FragmentTab(
                    4,
                    R.drawable.message_bubble_filled,
                    TabHostFragment(InboxFragment()),
                    false,
                    24
                )
            )
        }
        tabs.add(
            FragmentTab(
                5,
                R.drawable.nue_profile_filled,
                TabHostFragment(NeoProfileFragment()),
                false,
                24
            )
        )
        val host: FragmentHost = this.activity.fragmentHost
        val registry = host.fragments()
        val transaction = FragmentBatch(registry)
        // Reuse fragments that are already registered under the tab's tag; add and hide the rest.
        for (tab in this.activity.fragmentTabs() as ArrayList<FragmentTab>) {
            // Tab ids become fragment tags, so findByTag locates a tab's earlier fragment only
            // through its id.
            val tag = tab.id.toString()
            val existing: AppFragment? = host.fragments().findByTag(tag)
            if (existing != null) {
                // The registered instance replaces the newly built TabHostFragment, which is then
                // left unused.
                tab.fragment = existing as TabHostFragment<*>
            } else {
                transaction.add(R.id.main_container, tab.fragment, tag, 1)
                transaction.hide(tab.fragment)
            }
        }
        // All adds and hides go through one batch, which is applied here after the loop.
        transaction.finish(true)
        return Unit
    }
}
