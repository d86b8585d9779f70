/*
 * Shows a bottom sheet of feedback options for one publisher. onCreate resolves publisher_id from
 * the arguments through the user session's publisher store and throws when the id is absent or not
 * stored. Content then hands the fragment to ScreenRenderer, and onViewReady clears the header
 * text and skips the collapsed state.
 */
package ai.zalvilix.wire.feed.sheet

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.Publisher
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.main.ScreenRenderer
import androidx.compose.runtime.mutableStateOf
import app.feed.menu.PublisherFeedbackOption
import app.ui.theme.SocialActionButton.SocialActionButton
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState
import app.session2.UserSessionLookup

class PublisherFeedbackSheet : WireComposeFragment() {
    internal lateinit var publisher: Publisher
    private val publisherState = mutableStateOf<Publisher?>(null)
    /** The option currently chosen for this publisher; null leaves every row unselected. */
    internal val defaultFlags = mutableStateOf<PublisherFeedbackOption?>(null)
    internal val actions = listOf(
        PublisherFeedbackOption.SHOW_FEWER,
        PublisherFeedbackOption.SNOOZE,
        PublisherFeedbackOption.BLOCK,
    )

    override fun onViewReady() {
        findBottomSheetHostState(this)?.applyText("")
        findBottomSheetBehavior(this)?.apply {
            // With skipCollapsed, the sheet goes straight from expanded to hidden instead of
            // stopping at the peek height.
            skipCollapsed = true
        }
    }

    @Composable
    override fun Content() {
        SocialActionButton {
            ScreenRenderer(10, this).invoke(currentComposer, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val publisherId = arguments?.getString("publisher_id") ?: throw IllegalStateException("Must provide a subject id")
        // The lookup goes through the current user session, so the publisher must already be in
        // that session's publishers store when the sheet is created.
        val storeViewModel = UserSessionLookup.requireUserSession(this).holder
        publisher = storeViewModel.publishers.get(publisherId) ?: throw IllegalStateException("Publisher not found")
    }

}
