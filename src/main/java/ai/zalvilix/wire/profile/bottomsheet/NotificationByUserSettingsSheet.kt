package ai.zalvilix.wire.profile.bottomsheet

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** Sheet with the notification settings for one user or writer (arguments "userId" and "writerId", either may be null). */
class NotificationByUserSettingsSheet : WireComposeFragment() {
    val userId: String? get() = arguments?.getString("userId")

    val writerId: String? get() = arguments?.getString("writerId")

    @Composable
    override fun Content() {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(R.string.group_settings_push_notifications_title))
        }
    }
}
