package ai.zalvilix.wire.social.articlecomments.reputation

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import analytics.ConfigSource
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.main.ComposeContent
import education.ReputationEducationContent
import app.ui.wrappers.ScreenRouteLambda
import runtime.ComposerHandle
import runtime.ComposerState
import sheets.SheetFragments
import theme.WireCompose

class ReputationEducationFragment : WireComposeFragment(), ConfigSource {
    override val screenName: String = "reputation_education"

    override fun onViewReady() {
        val controller = SheetFragments.sheetController(this)
        if (controller != null) {
            controller.setContent(
                composableLambdaInstance(1653697368, true, ComposeContent(17, this)),
            )
        }
        val behavior = SheetFragments.bottomSheetBehavior(this)
        if (behavior != null) {
            // Only applied when hosted in a bottom sheet.
            behavior.H(true)
        }
    }

    override fun Content(composer: ComposerHandle, changed: Int) {
        val composerState = composer as ComposerState
        composerState.startRestartGroup(-680429064)
        // Low bits of changed say nothing about this, so the composer is asked: 4 means changed, 2
        // means same.
        val dirty =
            if ((changed and 0xe) == 0) {
                (if (composerState.changed(this)) 4 else 2) or changed
            } else {
                changed
            }
        // A value of 2 under mask 0xb means unchanged and not forced, so while skipping, the
        // previous output is reused.
        if ((dirty and 0xb) == 2 && composerState.skipping()) {
            composerState.skipToGroupEnd()
        } else {
            WireCompose.render(
                false,
                null,
                false,
                composableLambda(composerState, 2013701934, true, ReputationEducationContent(1, this)),
                composerState,
                3072,
                7,
            )
        }
        val updateScope = composerState.endRestartGroup()
        if (updateScope != null) {
            updateScope.block = ScreenRouteLambda(this, changed, 16)
        }
    }

    override val screenProperties: Map<*, *>?
        get() = null
}
