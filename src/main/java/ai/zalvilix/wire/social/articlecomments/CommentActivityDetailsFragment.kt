/*
 * Shows comment activity details as a Compose screen wrapped in WireTheme, and when the view is
 * ready it also fills the bottom sheet host's content slot. It reports no analytics values.
 */
package ai.zalvilix.wire.social.articlecomments

import app.comments.CommentActivityContent
import app.comments.CommentActivityAction
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import analytics.ConfigSource
import androidx.compose.runtime.Composable
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState
import app.ui.theme.SocialActionButton.SocialActionButton as WireTheme

class CommentActivityDetailsFragment : WireComposeFragment(), ConfigSource {
    override fun getTitle(): String = "comment_activity_details"

    /**
     * Computed on first read only and without thread locking, so it should be read from the main
     * thread; the cast throws if the action returns anything other than a String.
     */
    val commentId: String by lazy(LazyThreadSafetyMode.NONE) { CommentActivityAction(this, 0)() as String }

    override fun onViewReady() {
        val controller = findBottomSheetHostState(this)
        // When no host state is found, the sheet content is left unset and only Content renders.
        if (controller != null) {
            controller.setContent { WireTheme { CommentActivityContent(this, 1)() } }
        }
    }

    @Composable
    override fun Content() {
        WireTheme { CommentActivityContent(this, 0)() }
    }

    override fun getValues(): MutableMap<Any?, Any?>? = null
}
