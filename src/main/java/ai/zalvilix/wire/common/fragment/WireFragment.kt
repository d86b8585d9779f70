package ai.zalvilix.wire.common.fragment

import android.os.Bundle
import h5.q1_2
import h5.t3_2
import h6.v_2
import app.host.WireFragmentState
import pd.c_2
import toolbar.findToolbar
import toolbar.setTopAppBarBorderVisible
import w8.x_2

/**
 * Base Fragment that keeps [visibleState] in step with [Z] and saves
 * [fragmentState] with the instance state.
 */
open class WireFragment : x_2() {

    /**
     * Latest value of [Z], refreshed on every lifecycle callback below and when
     * the hidden state changes.
     */
    val visibleState: q1_2 = c_2.r2(Z(), t3_2.a)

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

    override fun q0(bundle: Bundle?) {
        super.q0(bundle)
        if (bundle != null) {
            // When a bundle exists it must hold "wireFragmentState", otherwise !! throws
            // NullPointerException. Without a bundle, the default WireFragmentState(false) stays.
            fragmentState = v_2.T(bundle, "wireFragmentState", WireFragmentState::class.java)!!
        }
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    open fun onViewReady() {}

    override fun k0() {
        super.k0()
        visibleState.value = Z()
    }

    override fun l0() {
        super.l0()
        visibleState.value = Z()
    }

    /**
     * z is not used; Z() is read again instead.
     */
    override fun j0(z: Boolean) {
        visibleState.value = Z()
    }

    override fun m0(outState: Bundle) {
        // The key must match the one read in q0.
        outState.putParcelable("wireFragmentState", fragmentState)
    }

    final override fun n0() {
        super.n0()
        visibleState.value = Z()
    }

    final override fun o0() {
        super.o0()
        visibleState.value = Z()
    }
}
