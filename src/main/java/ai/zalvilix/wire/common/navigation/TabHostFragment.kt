/*
 * Shows a single child fragment in a container and keeps a child back stack, a toolbar and back
 * handling for it. onCreateView inflates the binding, sets up the title text view, commits the
 * given root child without adding it to the back stack and registers lifecycle callbacks on the
 * child manager. onDestroyView unregisters those callbacks and drops the binding. updateToolbar,
 * also run from onHiddenChanged, shows a back chevron whenever the child back stack has entries.
 * consumeBackPress tries, in order, its own dispatcher, the child, a nested bottom sheet host and
 * then the child back stack. getTitle and getValues read from whichever child currently fills the
 * container.
 */
package ai.zalvilix.wire.common.navigation

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import analytics.ConfigSource
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.host.setToolbarContent
import app.host.setTopAppBarBorderVisible
import app.callbacks3.BackInterceptor
import app.callbacks3.Dismissible
import app.callbacks3.HostFragmentCallbacks
import app.callbacks3.NoOpComposableHolder
import app.callbacks3.findInternalContainer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.host.getComposeView
import androidx.core.content.ContextCompat
import databinding.FragmentTabHostBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.feed.dpToPx
import java.util.Collections
import com.google.android.material.internal.ToolbarUtils
import androidx.core.content.res.ResourcesCompat
import app.session2.UserSessionLookup.findUserSession
import app.callbacks3.getExtras
import app.callbacks3.getScreenName
import app.reading.ui.obtainStateHolder
import androidx.core.widget.TextViewCompat

class TabHostFragment : Fragment, Dismissible, BackInterceptor, ConfigSource,
    OnBackPressedDispatcherOwner {
    /**
     * Non-null only between onCreateView and onDestroyView; the null-safe calls in updateToolbar
     * make its toolbar work a no-op outside that window.
     */
    private var binding: FragmentTabHostBinding? = null
    /**
     * Kept so onDestroyView can unregister the same instance that onCreateView registered.
     */
    private var hostCallbacks: HostFragmentCallbacks? = null
    /**
     * This fragment's own dispatcher; consumeBackPress gives its enabled callbacks the first
     * chance, before the child sees the press.
     */
    override val onBackPressedDispatcher: OnBackPressedDispatcher = OnBackPressedDispatcher()

    /**
     * Root child placed in the container by onCreateView; when null (the no-argument constructor),
     * nothing is committed.
     */
    private val fragment: Fragment?

    constructor() : this(null)

    constructor(fragment: WireFragment?) : super() {
        this.fragment = fragment
    }

    /**
     * Resets the toolbar only while this fragment is visible, but the menu icon tint at the end
     * runs even when hidden. For example, with two child back stack entries the chevron is shown
     * and each click pops through consumeBackPress.
     */
    fun updateToolbar(currentFragment: Fragment?) {
        if (!isHidden) {
            getComposeView()?.visibility = View.VISIBLE
            binding?.topAppBar?.let { toolbar ->
                toolbar.visibility = View.VISIBLE
                // Cleared here, after onCreateView set a single space so that the title text view
                // would be created.
                toolbar.title = ""
                toolbar.isTitleCentered = true
                toolbar.setToolbarContent {}
                toolbar.setTopAppBarBorderVisible(false)
                toolbar.setNavigationIconTint(ContextCompat.getColor(requireContext(), R.color.icon_primary))

                if (childFragmentManager.backStackEntryCount > 0) {
                    toolbar.navigationIcon =
                        ResourcesCompat.getDrawable(
                            toolbar.resources,
                            R.drawable.chevron_left,
                            null
                        )
                    // The chevron uses the same path as a system back press, so dispatcher
                    // callbacks and bottom sheets are handled before any pop.
                    toolbar.setNavigationOnClickListener {
                        consumeBackPress()
                    }
                } else {
                    toolbar.navigationIcon = null
                    toolbar.setNavigationOnClickListener(null)
                }
            }

            // Only a WireFragment supplies header border state; its menu is cleared before
            // onViewReady is called on it.
            if (currentFragment is WireFragment) {
                binding?.topAppBar?.let { toolbar ->
                    toolbar.setTopAppBarBorderVisible(currentFragment.fragmentState.headerBorderVisible)

                    toolbar.menu?.clear()
                }

                currentFragment.onViewReady()
            }
        }

        // fix colors
        val toolbar = binding?.topAppBar

        // Icons are tinted through their color filters; items without an icon are skipped.
        toolbar?.menu?.let { menu -> (0 until menu.size()).forEach { i: Int ->
            menu.getItem(i).icon?.let {
                it.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.icon_primary
                        ),
                        BlendModeCompat.SRC_ATOP
                    )
                )
            }
        } }
    }

    /**
     * Does nothing when the child back stack is empty.
     */
    private fun selectFirstTab() {
        // The inclusive pop removes the first entry and everything after it, leaving the root
        // child.
        if (childFragmentManager.backStackEntryCount > 0) {
            // dismissing any other fragments inside
            childFragmentManager.popBackStack(
                childFragmentManager.getBackStackEntryAt(FIRST_TAB_INDEX).id,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }

    /**
     * Returns true only when the current child is Dismissible and agrees; otherwise it resets the
     * child stack to the root and refuses.
     */
    override fun canDismiss(): Boolean {
        // A null child or one that is not Dismissible gives null, which is not true, so the else
        // branch runs.
        return if ((childFragmentManager.findFragmentById(R.id.tab_host_container) as? Dismissible)?.canDismiss() == true) {
            true
        } else {
            selectFirstTab()

            false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentTabHostBinding.inflate(inflater, container, false)

        // A non-empty title makes Toolbar create its title TextView, which ToolbarUtils needs to
        // find.
        binding.topAppBar.title = " "
        // the topmost text view showing the toolbar title
        val textView = ToolbarUtils.getTitleTextView(binding.topAppBar)
        // single line title almost as wide as the screen, shrinking its text to fit
        textView?.let {
            it.ellipsize = TextUtils.TruncateAt.END
            it.isSingleLine = false
            it.maxLines = 1
            // Screen width minus 40dp on each side, taken from the system display metrics. For
            // example, if dpToPx(40) gives 105 on a 1080px screen, the width is 1080 - 210 =
            // 870px.
            it.layoutParams.width = Resources.getSystem().displayMetrics.widthPixels - (dpToPx(40).toInt() * 2)

            it.textAlignment = View.TEXT_ALIGNMENT_CENTER
            TextViewCompat.setAutoSizeTextTypeWithDefaults(it, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        }

        // Because the root is not added to the back stack, backStackEntryCount counts only later
        // pushes, and consumeBackPress never pops the root itself.
        if (fragment != null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.tab_host_container, fragment)
                .disallowAddToBackStack()
                .commit()
        }

        // Registered non-recursively, so only direct children of childFragmentManager report to
        // it.
        val callbacks = HostFragmentCallbacks(1, this)
        hostCallbacks = callbacks
        childFragmentManager
            .registerFragmentLifecycleCallbacks(callbacks, false)

        this.binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistered here so a new view in onCreateView does not leave two callback instances
        // registered.
        hostCallbacks?.let { childFragmentManager.unregisterFragmentLifecycleCallbacks(it) }
        hostCallbacks = null
        this.binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // The container may be empty, in which case null is passed and only the generic toolbar
        // reset runs.
        updateToolbar(childFragmentManager.findFragmentById(R.id.tab_host_container))
    }

    override fun getTitle(): String {
        // The fallback text is used when the container holds no fragment.
        return ((childFragmentManager.findFragmentById(R.id.tab_host_container))?.getScreenName() ?: "Unknown Fragment in Tab")
    }

    override fun getValues(): Map<String, Any?> {
        return ((childFragmentManager.findFragmentById(R.id.tab_host_container))?.getExtras() ?: emptyMap())
    }

    /**
     * Returns true once any step handles the press; false tells the caller that nothing here
     * consumed it.
     */
    override fun consumeBackPress(): Boolean {
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            onBackPressedDispatcher.onBackPressed()

            return true
        }

        // Pass back pressed to fragment
        val currentFragment = childFragmentManager
            .findFragmentById(R.id.tab_host_container)

        if (currentFragment is BackInterceptor && currentFragment.consumeBackPress()) {
            return true
        }

        if (currentFragment != null) {
            // The navigation event is sent before any pop, whether or not a later step handles the
            // press; it is skipped when no user session is found.
            findUserSession(currentFragment)
                ?.obtainStateHolder()
                ?.sendEvent(
                    mapOf(
                        "action" to "back button pressed",
                        "fromExtras" to currentFragment.getExtras(),
                        "from" to currentFragment.getScreenName(),
                    ),
                    "navigation"
                )
        }

        // Any container that is not an InternalBottomSheetHostFragment gives null, which skips the
        // bottom sheet steps.
        val currentBottomSheetHostFragment =
            currentFragment?.let { findInternalContainer(it) } as? InternalBottomSheetHostFragment

        if (currentBottomSheetHostFragment != null) {
            // Nested sheet content is popped one entry per press before the sheet itself is
            // touched.
            if (currentBottomSheetHostFragment.childFragmentManager.backStackEntryCount > 0) {
                // dismiss BottomSheetInternal fragment
                currentBottomSheetHostFragment.childFragmentManager.popBackStack()
                return true
            }

            // see if bottom sheet expanded
            val behavior = currentBottomSheetHostFragment.findBottomSheetBehavior()
            // Only an expanded sheet is collapsed; any other state falls through to popping this
            // host's child back stack.
            if (behavior != null && behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                // collapse bottom sheet (don't pop BottomSheetInternal fragment yet)
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                return true
            }
        }

        // One entry is popped per press, so the root stays in place.
        if (childFragmentManager.backStackEntryCount > 0) {
            // pop fragment
            childFragmentManager.popBackStack()
            return true
        }

        return false
    }

    companion object {
        /**
         * Index of the first back stack entry, popped along with later ones when selectFirstTab pops.
         */
        const val FIRST_TAB_INDEX = 0
    }
}
