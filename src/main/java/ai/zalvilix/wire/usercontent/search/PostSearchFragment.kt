/*
 * Shows the post search screen as a Compose fragment. Its view model comes from a factory given
 * the current user session. The toolbar and bottom bar are hidden once the view is ready. It
 * reports the fixed screen name as its ConfigSource title and gives no extra values.
 */
package ai.zalvilix.wire.usercontent.search

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import analytics.ConfigSource
import androidx.compose.runtime.Composable
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import app.ui.theme.SocialActionButton
import postsearch.PostSearchScreen
import postsearch.PostSearchViewModel
import postsearch.PostSearchViewModelFactory
import app.session2.UserSessionLookup
import extensions.bottomBarView as findBottomBar
import app.host.findToolbar

internal class PostSearchFragment : WireComposeFragment(), ConfigSource {

    val screenName = "posts.search"
    override fun getTitle() = screenName
    override fun getValues(): Map<*, *>? = null

    private val viewModel: PostSearchViewModel by viewModels { PostSearchViewModelFactory(UserSessionLookup.requireUserSession(this)) }

    override fun onViewReady() {
        // Both lookups are null-safe, so a host without a toolbar or bottom bar is simply left
        // alone.
        findToolbar(this)?.isGone = true
        findBottomBar(this)?.isGone = true
    }

    @Composable
    override fun Content() {
        SocialActionButton.SocialActionButton {
            PostSearchScreen(this, viewModel)
        }
    }
}
