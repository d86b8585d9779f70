package ai.zalvilix.wire.usercontent.search

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import analytics.ScreenState
import androidx.compose.runtime.Composable
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import app.ui.theme.SocialActionButton
import postsearch.PostSearchViewModel
import ui.findBottomBar
import ui.findToolbar

internal class PostSearchFragment : WireComposeFragment(), ScreenState {

    override val title = "posts.search"
    override val values: Map<*, *>? = null

    private val viewModel: PostSearchViewModel by viewModels { PostSearchViewModel.Factory(this) }

    /**
     * Hides the host toolbar and bottom bar while search shows; either may be missing, so both
     * lookups are null-safe and skipped when absent.
     */
    override fun onViewReady() {
        findToolbar(this)?.isGone = true
        findBottomBar(this)?.isGone = true
    }

    @Composable
    override fun Content() {
        SocialActionButton(enabled = false) {
            PostSearchScreen(viewModel)
        }
    }
}
