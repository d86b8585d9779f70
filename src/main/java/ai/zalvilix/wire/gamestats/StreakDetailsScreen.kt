/*
 * Full-screen Compose fragment for streak details: when its view is ready it hides the host
 * toolbar and bottom bar, then it shows StreakDetailsContent inside the theme composable.
 */
package ai.zalvilix.wire.gamestats

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import analytics.TrackedScreen
import android.view.View
import androidx.compose.runtime.Composable
import app.ui.theme.SocialActionButton.SocialActionButton as AppTheme
import app.host.findToolbar
import extensions.bottomBarView as findNavigationBar

class StreakDetailsScreen : WireComposeFragment(), TrackedScreen {
    override val screenName: String = "StreakDetailsScreen"

    override fun onViewReady() {
        findToolbar(this)?.visibility = View.GONE
        findNavigationBar(this)?.visibility = View.GONE

    }

    @Composable
    override fun Content() {
        AppTheme {
            StreakDetailsContent(fragment = this)
        }
    }

    /**
     * No extra values are reported with the screen name.
     */
    override fun getValues(): Map<String, Any?>? = null
}
