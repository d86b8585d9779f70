package main

import ai.zalvilix.wire.common.navigation.TabHostFragment

/** A button of MainActivity's bottom tab bar: its id (also its index) and icon. */
open class Tab(val id: Int, val iconRes: Int) {
    val index: Int get() = id
}

/** A main tab and the TabHostFragment that hosts its screens; a sticky tab is reopened on the next start. */
class MainTab(id: Int, iconRes: Int, val fragment: TabHostFragment, val isSticky: Boolean = false) : Tab(id, iconRes)

/** The tab host's screen name for analytics ([TabHostFragment.getTitle]). */
fun TabHostFragment.screenName(): String = getTitle()

/** The tab host's analytics extras ([TabHostFragment.getValues]). */
fun TabHostFragment.screenExtras(): Map<String, Any?> = getValues()

/** Pops the tab's back stack down to its first screen. */
fun TabHostFragment.popToRoot() {
    val fm = childFragmentManager
    if (fm.backStackEntryCount > 0) fm.popBackStack(fm.getBackStackEntryAt(TabHostFragment.FIRST_TAB_INDEX).id, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
}

/** Lets the tab consume a back press; true when it did ([TabHostFragment.consumeBackPress]). */
fun TabHostFragment.handleBackPressed(): Boolean = consumeBackPress()
