/*
 * Bottom-sheet Compose fragment for reading level progress: when the view is ready,
 * ReadingLevelProgressHeader is placed in the sheet's own compose view, and
 * ReadingLevelProgressContent forms the themed body.
 */
package ai.zalvilix.wire.gamestats

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import analytics.TrackedScreen
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import progress.ReadingLevelProgressViewModel
import theme.AppTheme
import util.findBottomSheetBehavior
import util.findSheetComposeView

class ReadingLevelProgressSheet : WireComposeFragment(), TrackedScreen {
    override val screenName: String = "ReadingLevelProgressSheet"

    private val lazyState = lazy(mode = LazyThreadSafetyMode.NONE) { this }
    /**
     * Scoped to the activity, so other fragments in the same activity that request this view model
     * get the same instance.
     */
    private val viewModel: ReadingLevelProgressViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    override fun onViewReady() {
        // Skipped when no sheet compose view is found.
        findSheetComposeView(this)?.setContent {
            ReadingLevelProgressHeader(fragment = this)
        }

        findBottomSheetBehavior(this)?.H(true)
    }

    @Composable
    override fun Content() {
        AppTheme {
            ReadingLevelProgressContent(fragment = this)
        }
    }

    override fun getValues(): MutableMap<String, Any?>? = null

    companion object {
        const val INITIAL_STATE = 0
    }
}
