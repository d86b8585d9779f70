package ai.zalvilix.wire.social.articlecomments

import app.comments.CommentActivityContent
import app.comments.CommentIdSupplier
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import analytics.ConfigSource
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.main.ComposeContent
import core.LazyFactory
import core.LazyMode
import core.LazyValue
import app.ui.wrappers.ScreenRouteLambda
import runtime.ComposerHandle
import runtime.ComposerState
import sheets.SheetFragments
import theme.WireCompose

class CommentActivityDetailsFragment : WireComposeFragment(), ConfigSource {
    override val screenName: String = "comment_activity_details"

    /**
     * Built lazily from the supplier on first read of details.
     */
    val details: LazyValue = LazyFactory.create(LazyMode.NONE, CommentIdSupplier(this, 0))

    override fun onViewReady() {
        val controller = SheetFragments.sheetController(this)
        // Without a sheet controller no sheet content is set.
        if (controller != null) {
            controller.setContent(
                composableLambdaInstance(-1389227962, true, ComposeContent(16, this)),
            )
        }
    }

    override fun Content(composer: ComposerHandle, changed: Int) {
        val composerState = composer as ComposerState
        composerState.startRestartGroup(329201062)
        WireCompose.render(
            false,
            null,
            false,
            composableLambda(composerState, -182527696, true, CommentActivityContent(this, 0)),
            composerState,
            3072,
            7,
        )
        val updateScope = composerState.endRestartGroup()
        // When the group can restart, the stored block re-runs this screen with the same changed
        // flags.
        if (updateScope != null) {
            updateScope.block = ScreenRouteLambda(this, changed, 14)
        }
    }

    override val screenProperties: Map<*, *>?
        get() = null
}
