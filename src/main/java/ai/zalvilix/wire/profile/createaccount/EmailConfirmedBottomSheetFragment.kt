/*
 * Shows the e-mail confirmed content with the host sheet's own chrome hidden. Its dismiss action
 * closes the host sheet, or sends a back press to the activity when no sheet is found.
 */
package ai.zalvilix.wire.profile.createaccount

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.common.navigation.findBottomSheetHostFragment
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class EmailConfirmedBottomSheetFragment :
    WireComposeFragment() {

    override fun onViewReady() {
        findBottomSheetHostState()?.setVisibility(View.GONE)
    }

    @Composable
    override fun Content() {
        // Keyed on this, so EmailConfirmedContent gets the same lambda on every recomposition.
        val onDismiss = remember(this) { { dismissSheet() } }
        EmailConfirmedContent(onDismiss)
    }

    /** Closes the bottom sheet hosting this screen, or leaves the screen when it has no sheet. */
    fun dismissSheet() {
        findBottomSheetHostFragment()?.dismiss() ?: activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
