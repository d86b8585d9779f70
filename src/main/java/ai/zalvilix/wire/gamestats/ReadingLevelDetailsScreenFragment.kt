/*
 * Full-screen Compose fragment for reading level details: when its view is ready it hides the host
 * toolbar and bottom bar, then it renders ReadingLevelDetailsContent inside the themed wrapper.
 */
package ai.zalvilix.wire.gamestats

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import analytics.TrackedScreen
import android.view.View
import androidx.compose.runtime.Composable
import app.ui.theme.SocialActionButton.SocialActionButton as AppTheme
import app.host.findToolbar
import extensions.bottomBarView as findNavigationBar

class ReadingLevelDetailsScreenFragment : WireComposeFragment(), TrackedScreen {
    override val screenName: String = "ReadingLevelDetailsScreen"

    override fun onViewReady() {
        findToolbar(this)?.visibility = View.GONE
        findNavigationBar(this)?.visibility = View.GONE
    }

    @Composable
    override fun Content() {
        AppTheme {
            ReadingLevelDetailsContent(fragment = this)
        }
    }

    /**
     * No extra values are reported with this tracked screen.
     */
    override fun getValues(): Map<String, Any?>? = null
}
