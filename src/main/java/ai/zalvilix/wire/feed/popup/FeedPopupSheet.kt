/*
 * Hosts a generic prompt popup in a bottom sheet whose header is set to View.GONE. onCreate takes
 * the log id and the parcelled GenericPromptConfig from the arguments. onViewReady caps the sheet
 * height and opens it fully expanded. onCreateView builds a ComposeView that renders
 * FeedPopupContent for this fragment.
 */
package ai.zalvilix.wire.feed.popup

import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.models.GenericPromptConfig
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import app.feed.dpToPx
import app.feed2.FeedPopupContent
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState
import com.google.android.material.bottomsheet.BottomSheetBehavior

class FeedPopupSheet : WireFragment() {

    lateinit var logId: String
    lateinit var config: GenericPromptConfig

    override fun onViewReady() {
        findBottomSheetBehavior()?.apply {
            // The cap is dpToPx(320) truncated to Int, so even the expanded sheet stays within
            // that height.
            maxHeight = dpToPx(320).toInt()
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        findBottomSheetHostState()?.apply {
            setVisibility(View.GONE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logId = arguments?.getString("logID")!!
        config = arguments?.let { BundleCompat.getParcelable(it, "params", GenericPromptConfig::class.java) }!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built by hand here because this class extends WireFragment rather than
        // WireComposeFragment.
        return ComposeView(requireContext()).apply {
            setContent {
                // Kind 3 draws the whole popup.
                FeedPopupContent(this@FeedPopupSheet, 3)
            }
        }
    }
}
