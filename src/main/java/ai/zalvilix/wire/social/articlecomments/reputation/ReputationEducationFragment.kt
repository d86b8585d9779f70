/*
 * Shows reputation education content in WireTheme inside a bottom sheet. When the view is ready,
 * it puts a close button into the sheet host's content slot and makes the sheet skip its collapsed
 * state. Either step is skipped when its host lookup returns null.
 */
package ai.zalvilix.wire.social.articlecomments.reputation

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import analytics.ConfigSource
import androidx.compose.runtime.Composable
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState
import app.comments.CloseButton
import app.reputation.education.ReputationEducationClick
import app.reputation.education.ReputationEducationContent
import app.ui.theme.SocialActionButton.SocialActionButton as WireTheme

class ReputationEducationFragment : WireComposeFragment(), ConfigSource {
    override fun getTitle(): String = "reputation_education"

    override fun onViewReady() {
        val controller = findBottomSheetHostState(this)
        if (controller != null) {
            controller.setContent { CloseButton(ReputationEducationClick(this, 1)) }
        }
        val behavior = findBottomSheetBehavior(this)
        if (behavior != null) {
            // The sheet moves straight between expanded and hidden, so the education content is
            // never left partly shown.
            behavior.skipCollapsed = true
        }
    }

    @Composable
    override fun Content() {
        WireTheme { ReputationEducationContent(1, this)() }
    }

    override fun getValues(): MutableMap<Any?, Any?>? = null
}
