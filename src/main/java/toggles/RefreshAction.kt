package toggles

import ai.zalvilix.wire.notifications.settings.NotificationSettingsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import notifications.settings.ui.PushSettingsFetcher

/** A pull to refresh; [kind] 10: the notification settings, fetched again in [scope]. */
class RefreshAction(private val scope: CoroutineScope, private val kind: Int, private val fragment: NotificationSettingsFragment) : () -> Unit {
    override fun invoke() {
        scope.launch { PushSettingsFetcher(fragment).fetch() }
    }
}
