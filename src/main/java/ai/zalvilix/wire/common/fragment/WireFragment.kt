package ai.zalvilix.wire.common.fragment

import android.os.Bundle
import androidx.compose.runtime.MutableState as q1_2
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.BundleCompat
import app.host.WireFragmentState
import app.host.findToolbar
import app.host.setTopAppBarBorderVisible
import androidx.fragment.app.Fragment as x_2

/**
 * Base Fragment that keeps [visibleState] in step with [Z] and saves
 * [fragmentState] with the instance state.
 */
open class WireFragment : x_2() {

    /**
     * Latest value of [Z], refreshed on every lifecycle callback below and when
     * the hidden state changes.
     */
    @JvmField val visibleState: q1_2<Boolean> = mutableStateOf(isVisible)

    /**
     * Shared state object for this fragment, saved and restored under "wireFragmentState".
     */
    var fragmentState: WireFragmentState = WireFragmentState(false)

    /**
     * Show or hide the border of the toolbar and remember the choice in [fragmentState].
     *
     * @param visible true to show the border, false to hide it.
     */
    fun setNavigationVisible(visible: Boolean) {
        // The choice is saved before the toolbar lookup, so it is kept even when findToolbar
        // returns null.
        fragmentState.headerBorderVisible = visible
        findToolbar(this)?.setTopAppBarBorderVisible(visible)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (bundle != null) {
            // When a bundle exists it must hold "wireFragmentState", otherwise !! throws
            // NullPointerException. Without a bundle, the default WireFragmentState(false) stays.
            fragmentState = BundleCompat.getParcelable(bundle, "wireFragmentState", WireFragmentState::class.java)!!
        }
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    open fun onViewReady() {}

    override fun onResume() {
        super.onResume()
        visibleState.value = isVisible
    }

    override fun onPause() {
        super.onPause()
        visibleState.value = isVisible
    }

    /**
     * z is not used; Z() is read again instead.
     */
    override fun onHiddenChanged(z: Boolean) {
        visibleState.value = isVisible
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key must match the one read in q0.
        outState.putParcelable("wireFragmentState", fragmentState)
    }

    override fun onStart() {
        super.onStart()
        visibleState.value = isVisible
    }

    final override fun onStop() {
        super.onStop()
        visibleState.value = isVisible
    }
}
