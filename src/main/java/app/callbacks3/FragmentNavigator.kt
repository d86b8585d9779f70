/*
 * Moves between screens inside a host fragment's child fragment manager and backs out of them.
 * Each navigate call records a navigation breadcrumb and schedules a NavigatedToTracker task on
 * the target fragment. It then picks a container id from the navigation mode and commits a replace
 * transaction shaped by useSlideAnimation and addToBackStack, unless it opens a new bottom sheet
 * dialog instead. popBackStack goes the other way: it schedules a SurfaceLeftTracker task on the
 * current tab fragment, then pops, dismisses or hides depending on the host's type. The companion
 * functions give Java callers static entry points with mask-based defaults.
 */
package app.callbacks3

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.navigation.BottomSheetHostFragment
import ai.zalvilix.wire.common.navigation.InternalBottomSheetHostFragment
import ai.zalvilix.wire.common.navigation.TabHostFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import app.callbacks3.NoOpNavigator as PushMode
import app.callbacks3.NoOpNavigatorAlt as TabMode
import app.callbacks3.NavigatedToTracker as OnNavigatedToTask
import app.callbacks3.SurfaceLeftTracker as OnPopBackStackTask
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the host fragment whose childFragmentManager is searched and changed on each navigation,
 * plus flags read when each transaction is built; a flag once set stays in effect for later calls.
 */
class FragmentNavigator(val host: Fragment) {

    var useSlideAnimation: Boolean = false
    /**
     * When false, the replace is committed without a back stack entry, so goBack cannot return to
     * the previous fragment through that transaction.
     */
    var addToBackStack: Boolean = true

    /** Same as [useSlideAnimation]: the next fragment slides in. */
    var animateFromBottom: Boolean
        get() = useSlideAnimation
        set(value) { useSlideAnimation = value }

    /** Same as [useSlideAnimation], under the name other callers use. */
    var animated: Boolean
        get() = useSlideAnimation
        set(value) { useSlideAnimation = value }

    /** When set, [push] shows the fragment in a bottom sheet. */
    var presentModally: Boolean = false

    fun navigate(fragment: Fragment, mode: NavigationMode = PushMode.INSTANCE) = navigate(this, fragment, mode)

    /**
     * The default mode is chosen at call time: with presentModally set, push(f) navigates with
     * BottomSheetArgs(false), otherwise with PushMode.
     */
    fun push(fragment: Fragment, mode: NavigationMode = if (presentModally) BottomSheetArgs(false) else PushMode.INSTANCE) = navigate(this, fragment, mode)

    fun goBack() = goBack(this)

    fun goBack(flags: Int, name: String?) = popBackStack(flags, name)

    companion object {
        @JvmStatic
        fun goBack(navigator: FragmentNavigator) {
            navigator.popBackStack(0, null)
        }

        /** Java callers' form: a null mode (or mask bit 2, the default-mode bit; bit 4 defaults a later argument) pushes. */
        @JvmStatic
        fun navigate(navigator: FragmentNavigator, fragment: Fragment, mode: NavigationMode?, mask: Int) =
            navigate(navigator, fragment, if (mode == null || mask and 2 != 0) PushMode.INSTANCE else mode)

        /** Same as [navigate], under the names other callers use. */
        @JvmStatic
        fun push(navigator: FragmentNavigator, fragment: Fragment, mode: NavigationMode?, mask: Int) =
            navigate(navigator, fragment, mode, mask)

        // Clears mask bit 2 so the given mode is not replaced by PushMode; with a null mode, for
        // example present(nav, f, null, 2), the call becomes navigate with BottomSheetArgs(false).
        @JvmStatic
        fun present(navigator: FragmentNavigator, fragment: Fragment, mode: NavigationMode?, mask: Int) =
            navigate(navigator, fragment, mode ?: BottomSheetArgs(false), mask and 2.inv())

        @JvmStatic
        fun navigate(
            navigator: FragmentNavigator,
            fragment: Fragment,
            mode: NavigationMode = PushMode.INSTANCE,
        ) {

            var host = navigator.host

            var fm = host.childFragmentManager

            val breadcrumb = Breadcrumb()
            breadcrumb.category = "ui.navigation"
            breadcrumb.type = "navigation"
            breadcrumb.level = SentryLevel.INFO
            breadcrumb.message = "Navigating to " + fragment.getScreenName()
            val extras = fragment.getExtras()
            if (extras != null) {
                for ((key, value) in extras) {
                    breadcrumb.setData(key.toString(), value.toString())
                }
            }
            Sentry.getCurrentHub().addBreadcrumb(breadcrumb)
            // The task runs in the target fragment's own lifecycleScope once that fragment reaches
            // CREATED, so it follows the new fragment rather than the host.
            fragment.lifecycleScope.launchWhenCreated(OnNavigatedToTask(fragment, null) as suspend CoroutineScope.() -> Unit)
            var containerId1 = R.id.bottom_sheet_host_container

            when (mode) {
                is PushMode -> {
                    // Push tries containers in a fixed order: tab host, then bottom sheet host,
                    // then internal bottom sheet host; the first that already holds a fragment
                    // wins, and finding none is an error.
                    if (fm.findFragmentById(R.id.tab_host_container) == null) {
                        if (fm.findFragmentById(R.id.bottom_sheet_host_container) == null) {
                            containerId1 = R.id.internal_bottom_sheet_host_container
                            if (fm.findFragmentById(R.id.internal_bottom_sheet_host_container) == null) {
                                throw IllegalStateException("No container found for fragment navigation. Are we using the right fragment manager?")
                            }
                        }
                    } else {
                        containerId1 = R.id.tab_host_container
                    }
                }

                is BottomSheetMode -> {
                    // A new sheet opens when none is showing in this fragment manager or the mode
                    // asks for a fresh one; otherwise the fragment replaces the content of the
                    // existing sheet container.
                    if (fm.findFragmentById(R.id.bottom_sheet_host_container) == null || mode.openNew) {
                        // A new sheet is shown from the top-level fragment.
                        while (host.parentFragment != null) {
                            host = host.requireParentFragment()
                        }
                        val sheet: DialogFragment = BottomSheetHostFragment(fragment)
                        sheet.show(host.parentFragmentManager, null)
                        // Returning here skips the transaction below, so the animation and back
                        // stack flags do not apply to a newly opened sheet.
                        return
                    }
                }

                is TabMode -> {
                    if (fm.findFragmentById(R.id.tab_host_container) == null) {
                        // Without a local tab container, the transaction goes to the selected
                        // tab's fragment instead; this cast throws if the activity is not a
                        // MainActivity.
                        fm = (host.requireActivity() as MainActivity).selectedTab.fragment.childFragmentManager
                    }
                    containerId1 = R.id.tab_host_container
                }
            }
            val beginTransaction2 = fm.beginTransaction()
            beginTransaction2.setReorderingAllowed(true)
            if (navigator.useSlideAnimation) {
                beginTransaction2.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
            }
            beginTransaction2.replace(containerId1, fragment)
            if (navigator.addToBackStack) {
                beginTransaction2.addToBackStack(null)
            }
            beginTransaction2.commit()
        }
    }

    fun popBackStack(
        flags: Int,
        name: String?,
    ) {
        val fragment = host
        val current = fragment.childFragmentManager.findFragmentById(R.id.tab_host_container)
        if (current != null) {
            current.lifecycleScope.launchWhenCreated(OnPopBackStackTask(current, null) as suspend CoroutineScope.() -> Unit)
        }
        // The host's type decides what going back means; a host of none of these three types gets
        // only the leave task.
        if (fragment is BottomSheetHostFragment) {
            if (fragment.childFragmentManager.backStackEntryCount > 0) {
                fragment.childFragmentManager.popBackStack(name, flags)
            } else {
                // A sheet with nothing left on its back stack is dismissed instead of popping.
                fragment.dismiss()
            }
        } else if (fragment is InternalBottomSheetHostFragment) {
            if (fragment.childFragmentManager.backStackEntryCount > 0) {
                fragment.childFragmentManager.popBackStack(name, flags)
            } else {
                val behavior = findBottomSheetBehavior(fragment)
                if (behavior != null) {
                    behavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
        } else if (fragment is TabHostFragment) {
            fragment.childFragmentManager.popBackStack(name, flags)
        }
    }

}
