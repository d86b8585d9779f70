package ai.zalvilix.wire.feed.sheet

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.Publisher
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.feed.menu.PublisherFeedbackOption
import app.ui.theme.SocialActionButton.SocialActionButton
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState
import app.session2.UserSessionLookup

class PublisherFeedbackSheet : WireComposeFragment() {
    private lateinit var publisher: Publisher
    private val publisherState = mutableStateOf<Publisher?>(null)
    private val actions = listOf(
        PublisherFeedbackOption.SHOW_FEWER,
        PublisherFeedbackOption.SNOOZE,
        PublisherFeedbackOption.BLOCK,
    )

    override fun onViewReady() {
        findBottomSheetHostState(this)?.applyText("")
        findBottomSheetBehavior(this)?.apply {
            skipCollapsed = true
        }
    }

    @Composable
    override fun Content() {
        SocialActionButton {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing "publisher_id" argument throws. The error text says subject id but refers to
        // this key.
        val publisherId = arguments?.getString("publisher_id") ?: throw IllegalStateException("Must provide a subject id")
        val storeViewModel = UserSessionLookup.requireUserSession(this).holder
        // The publisher must already be in the store's publishers. An unknown id throws here
        // instead of showing an empty sheet.
        publisher = storeViewModel.publishers.get(publisherId) ?: throw IllegalStateException("Publisher not found")
    }

}
