/*
 * Shows the post-type picker as a bottom sheet sized to its content. The post source and prefill
 * text come from the fragment arguments and are passed, with a callback adapter, into
 * PostTypePickerScreen. On a first creation, meaning there is no saved state, it opens the post
 * creation NUX sheet on top when the session preference post_creation_nux_seen is false.
 */
package ai.zalvilix.wire.usercontent.links.creation.posttypepicker

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.usercontent.links.creation.nux.PostCreationNuxBottomSheet
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import app.usercontent.lazyArgument
import app.session2.requireUserSession
import app.callbacks3.BottomSheetArgs
import app.enums.PromoPlacement
import app.feed.FunctionReferenceAdapter
import app.callbacks3.createNavigator
import app.ui.theme.SocialActionButton.SocialActionButton
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState

class PostTypePickerBottomSheet : WireComposeFragment() {

    /**
     * Read lazily from the arguments. A missing post_source key gives null instead of throwing,
     * but requireArguments throws if the fragment has no arguments bundle.
     */
    val postSource by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getSerializable("post_source") as PromoPlacement? }
    val prefillBodyText by lazyArgument<String>("prefill_body_text")

    override fun onViewReady() {
        findBottomSheetHostState()?.setVisibility(View.GONE)
        findBottomSheetBehavior()?.isFitToContents = true
    }

    @Composable
    override fun Content() {
        SocialActionButton(false, null, false) {
            PostTypePickerScreen(postSource, prefillBodyText, FunctionReferenceAdapter(19, this))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Checking that the saved state is null keeps the NUX from opening again when the fragment
        // is recreated from saved state.
        if (savedInstanceState == null) {
            val session = requireUserSession()
            // A missing preference reads as false, so the NUX sheet is shown until the flag is
            // stored as true.
            val nuxSeen = session.appPreferences.getBoolean("post_creation_nux_seen", false)
            if (!nuxSeen) {
                createNavigator(this).navigate(
                    PostCreationNuxBottomSheet(),
                    BottomSheetArgs(true)
                )
            }
        }
    }
}
