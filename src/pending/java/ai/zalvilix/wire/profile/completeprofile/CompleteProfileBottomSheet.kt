/*
 * Hosts the profile completion screen inside a bottom sheet. It passes inBottomSheet = true and
 * wraps the screen in a box at least 240dp tall with 12dp of horizontal padding. setupBottomSheet
 * adjusts the sheet's behavior only when one is found.
 */
package ai.zalvilix.wire.profile.completeprofile

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.common.navigation.BottomSheetUtils
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import profilecompletion.CompleteProfileScreen
import tabs.TabTapListener

class CompleteProfileBottomSheet : WireComposeFragment(), TabTapListener {

    override val screenName = "complete_profile_bottom_sheet"

    /**
     * No analytics parameters go with the screen name.
     */
    override val analyticsParams: Map<String, String>?
        get() = null

    override fun setupBottomSheet() {
        BottomSheetUtils.findBehavior(this)?.apply {
            I = false
        }
    }

    @Composable
    override fun Content() {
        Box(modifier = Modifier.heightIn(min = 240.dp).offset().padding(horizontal = 12.dp)) {
            CompleteProfileScreen(inBottomSheet = true)
        }
    }
}
