package ai.zalvilix.wire.feed.popup

import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.models.GenericPromptConfig
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import io.ktor.utils.io.o_2
import sheets.SheetUtils

/**
 * This sheet builds a ComposeView in onCreateView itself rather than using a Content hook.
 */
class FeedPopupSheet : WireFragment() {

    lateinit var logId: String
    lateinit var config: GenericPromptConfig

    override fun onViewReady() {
        SheetUtils.bottomSheetBehavior(this)?.apply {
            l = o_2.j0(320).toInt()
            K(3)

            SheetUtils.configureBehavior(this, 0)
        }

        SheetUtils.sheetHeader(this)?.apply {
            // The shared sheet header is hidden for this popup.
            setVisibility(8)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logId = arguments?.getString("logID")!!
        // A missing "logID" or "params" throws at creation, so callers must supply both.
        config = arguments?.let { BundleCompat.getParcelable(it, "params", GenericPromptConfig::class.java) }!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                FeedPopupContent(config = config, logId = logId)
            }
        }
    }
}
