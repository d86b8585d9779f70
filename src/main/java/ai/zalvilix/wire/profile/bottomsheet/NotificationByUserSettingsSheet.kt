/*
 * Shows up to three notification switches, read from the session's model holder. Two are for the
 * user named by the userId argument and one is for the writer named by writerId; a missing
 * argument hides its rows. Each switch change launches a coroutine in the fragment's lifecycle
 * scope that sends the new value through WireApi. The checked state is always read from the holder
 * and never kept here.
 */
package ai.zalvilix.wire.profile.bottomsheet

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.lambdas2.WireApi
import app.session2.UserSessionLookup
import kotlinx.coroutines.launch

/** Sheet with the notification settings for one user or writer (arguments "userId" and "writerId", either may be null). */
class NotificationByUserSettingsSheet : WireComposeFragment() {
    val userId: String? get() = arguments?.getString("userId")

    val writerId: String? get() = arguments?.getString("writerId")

    @Composable
    override fun Content() {
        val holder = UserSessionLookup.requireUserSession(this).holder
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(R.string.group_settings_push_notifications_title))
            // a user's alerts for their links and their comments; a writer's for their articles
            userId?.let { id ->
                val status = holder.users.byId[id]?.followStatus
                // An unknown user, or a missing follow status, shows the switch as off, because
                // comparing null with true fails.
                settingRow(R.string.user_link_notifications, status?.linkNotifications == true) { on ->
                    lifecycleScope.launch { WireApi.updateNotificationPreferences(UserSessionLookup.requireUserSession(this@NotificationByUserSettingsSheet), id, linkNotifications = on) }
                }
                settingRow(R.string.user_comment_notifications, status?.commentNotifications == true) { on ->
                    lifecycleScope.launch { WireApi.updateNotificationPreferences(UserSessionLookup.requireUserSession(this@NotificationByUserSettingsSheet), id, commentNotifications = on) }
                }
            }
            // The user rows and the writer row can appear together when both arguments are set.
            writerId?.let { id ->
                settingRow(R.string.writer_notifications, holder.writers.byId[id]?.followStatus?.notificationsEnabled == true) { on ->
                    lifecycleScope.launch { WireApi.updateWriterFollow(UserSessionLookup.requireUserSession(this@NotificationByUserSettingsSheet), id, null, on) }
                }
            }
        }
    }

    /** One labelled switch. */
    @Composable
    private fun settingRow(label: Int, checked: Boolean, onChange: (Boolean) -> Unit) {
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the label take the row's free width, which pushes the switch to the
            // end of the row.
            Text(stringResource(label), Modifier.weight(1f))
            Switch(checked, onChange)
        }
    }
}
