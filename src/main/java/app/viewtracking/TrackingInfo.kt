package app.viewtracking

import android.view.View

/** Viewability state of one tracked view: the share of it that must be on screen (half by default, a guess after the usual 50 % rule), and whether it was viewable at the last pass. */
class TrackingInfo(val view: View) {
    var minViewablePercent: Float = 0.5f
    var viewable: Boolean = false
}
