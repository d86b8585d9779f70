package app.settings

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.responses.PushSettingEntry
import ai.zalvilix.wire.notifications.settings.NotificationSettingsFragment
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.enums.ToggleState
import app.nux2.CallbackAdapter

/** Card leading the push-settings list while the system blocks notifications; its button opens the app's notification settings. */
@Composable
fun NotificationsUpsell(fragment: NotificationSettingsFragment) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.notification_center_upsell_enable_push_title))
        Button(onClick = {
            val context = fragment.requireContext()
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            context.startActivity(intent)
        }) {
            Text(stringResource(R.string.notification_center_upsell_enable_push_button_text))
        }
    }
}

/** Title of one group of push settings; groups after the first get space above them. */
@Composable
fun PushSettingsGroupHeader(index: Int, group: String) {
    val top = if (index == 0) 8.dp else 24.dp
    Text(group, Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = top, bottom = 8.dp))
}

/** One push setting: title, optional description and a switch; toggling saves through CallbackAdapter kind 6. */
@Composable
fun PushSettingRow(entry: PushSettingEntry, fragment: NotificationSettingsFragment) {
    // While the system blocks notifications every switch shows off.
    val enabled = fragment.viewModel.notificationsEnabled.value
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(entry.title)
            entry.description?.let { Text(it) }
        }
        val onToggle = CallbackAdapter(fragment, 6, entry)
        Switch(
            checked = enabled && entry.value == ToggleState.ON,
            onCheckedChange = { checked -> onToggle.invoke(checked) },
            enabled = enabled,
        )
    }
}
