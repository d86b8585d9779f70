/*
 * Shows the welcome-to-links content in a bottom sheet. onCreate reads the required log id, and
 * onViewReady configures the sheet's behaviour and sets its header's visibility to 8. onCreateView
 * builds a ComposeView that passes the log id to WelcomeToLinksContent, so logId must be set
 * before the view is created.
 */
package ai.zalvilix.wire.feed.popup

import ai.zalvilix.wire.common.fragment.WireFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import io.ktor.utils.io.o_2
import sheets.SheetUtils

class WelcomeToLinksPopupSheet : WireFragment() {

    lateinit var logId: String

    override fun onViewReady() {
        SheetUtils.bottomSheetBehavior(this)?.apply {
            l = o_2.j0(320).toInt()
            K(3)

            SheetUtils.configureBehavior(this, 0)
        }

        SheetUtils.sheetHeader(this)?.apply {
            setVisibility(8)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing logID argument makes !! throw here.
        logId = arguments?.getString("logID")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                WelcomeToLinksContent(logId = logId)
            }
        }
    }
}
