package ai.zalvilix.wire.profile.socialonboarding

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import analytics.ConfigSource
import androidx.compose.runtime.Composable
import android.view.View
import theme.WireTheme
import viewhelpers.getComposeView

class EditSocialProfileFragment : WireComposeFragment(), ConfigSource {
    override val screenName = "edit_profile"

    override fun onViewReady() {
        // Hides the compose view once the view is ready; nothing in this class shows it again.
        getComposeView()?.visibility = View.GONE
    }

    @Composable
    override fun Content() {
        WireTheme {
            EditSocialProfileScreen(this)
        }
    }

    override val analyticsValues: Map<String, String?>?
        get() = null
}
