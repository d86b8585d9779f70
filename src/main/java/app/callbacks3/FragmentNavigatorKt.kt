@file:JvmName("FragmentNavigatorKt")

package app.callbacks3

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.navigation.BottomSheetHostFragment
import ai.zalvilix.wire.common.navigation.InternalBottomSheetHostFragment
import ai.zalvilix.wire.common.navigation.TabHostFragment
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.fragment.app.Fragment

/** The FragmentNavigator of the composition; reading it where none is provided throws. */
@JvmField
val stateHolder: ProvidableCompositionLocal<FragmentNavigator> = staticCompositionLocalOf { throw IllegalStateException("No FragmentNavigator provided") }

/**
 * The walk stops at the first host, and that can be the fragment itself. If it reaches a fragment
 * with no parent that is not a host, this throws.
 */
fun createNavigator(fragment: Fragment): FragmentNavigator {
    var fragment = fragment
    // Walk up to the closest host fragment.
    while (fragment.parentFragment != null && !(fragment is TabHostFragment || fragment is BottomSheetHostFragment || fragment is InternalBottomSheetHostFragment)) {
        fragment = fragment.requireParentFragment()
    }
    if (fragment is TabHostFragment || fragment is BottomSheetHostFragment || fragment is InternalBottomSheetHostFragment) {
        return FragmentNavigator(fragment)
    } else {
        throw IllegalStateException("FragmentNavigator can be used only in TabHostFragment or BottomSheetHostFragment")
    }
}

/**
 * This is a depth-first search. It checks this fragment's own child container first, then recurses
 * into each child in list order, and returns null when nothing is found.
 */
fun findInternalContainer(fragment: Fragment): Fragment? {
    val findFragmentById: Fragment? = fragment.childFragmentManager.findFragmentById(R.id.internal_bottom_sheet_container)
    if (findFragmentById != null) {
        return findFragmentById
    }
    val fragments: List<Fragment> = fragment.childFragmentManager.fragments
    val iterator: Iterator<Fragment> = fragments.iterator()
    while (iterator.hasNext()) {
        val found: Fragment? = findInternalContainer(iterator.next())
        if (found != null) {
            return found
        }
    }
    return null
}

/** The analytics name of a fragment: its TrackedScreen name, else its class name. */
fun Fragment.getScreenName(): String =
    (this as? analytics.TrackedScreen)?.screenName ?: javaClass.simpleName

/** The analytics extras of a fragment, if it is a TrackedScreen that has any. */
fun Fragment.getExtras(): Map<String, Any?>? = (this as? analytics.TrackedScreen)?.getExtraParams()
