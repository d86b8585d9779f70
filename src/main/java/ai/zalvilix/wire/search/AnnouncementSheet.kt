/*
 * Shows AnnouncementSheetContent in a bottom sheet sized from the session config's announcement
 * fullScreen flag. onCreateView returns a ComposeView with that content; onViewReady then sets the
 * sheet's maximum height, starting state and background through findBottomSheetBehavior, and sets
 * the same content on findBottomSheetHostState when one is found.
 */
package ai.zalvilix.wire.search

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.feed.screenHeightPx
import app.search.AnnouncementSheetContent
import app.session2.requireUserSession
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState

class AnnouncementSheet : WireFragment() {

    override fun onViewReady() {
        // A missing announcement or flag counts as not full screen, since comparing null with true
        // gives false.
        val fullScreen = requireUserSession().config.announcement?.fullScreen == true
        // Without a sheet behavior the height, state and background are left as they are.
        findBottomSheetBehavior()?.let {
            // Full screen uses all of the screen height, otherwise half: a value of 2000 gives 2000 or
            // 1000.
            val heightRatio = if (fullScreen) 1.0 else 0.5
            it.maxHeight = (screenHeightPx() * heightRatio).toInt()
            it.state = if (fullScreen) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HALF_EXPANDED
            requireView().setBackgroundColor(requireContext().getColor(R.color.background))
        }
        findBottomSheetHostState()?.let {
            it.setContent {
                AnnouncementSheetContent(this@AnnouncementSheet, 3)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AnnouncementSheetContent(this@AnnouncementSheet, 3)
            }
        }
    }
}
