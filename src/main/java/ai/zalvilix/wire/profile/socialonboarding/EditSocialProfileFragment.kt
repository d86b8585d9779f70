/*
 * Hosts EditSocialProfileScreen inside WireTheme as a tracked screen named edit_profile that
 * reports no extra values, and once the view is ready sets the view from getComposeView, if there
 * is one, to GONE.
 */
package ai.zalvilix.wire.profile.socialonboarding

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import analytics.TrackedScreen as ConfigSource
import androidx.compose.runtime.Composable
import android.view.View
import app.ui.theme.SocialActionButton.SocialActionButton as WireTheme
import app.host.getComposeView

class EditSocialProfileFragment : WireComposeFragment(), ConfigSource {
    override val screenName = "edit_profile"

    override fun onViewReady() {
        getComposeView()?.visibility = View.GONE
    }

    @Composable
    override fun Content() {
        WireTheme {
            EditSocialProfileScreen(this)
        }
    }

    override fun getValues(): Map<String, Any?>? =
        null
}
