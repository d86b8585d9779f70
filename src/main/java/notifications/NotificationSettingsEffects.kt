package notifications

import ai.zalvilix.wire.models.responses.PushSettingEntry
import ai.zalvilix.wire.notifications.settings.NotificationSettingsFragment
import app.session2.UserSessionLookup
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import notifications.settings.ui.PushSettingsFetcher

/** The notification settings screen's start effect: fetches the push settings. */
@Suppress("UNUSED_PARAMETER")
fun NotificationSettingsEffect(fragment: NotificationSettingsFragment, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    PushSettingsFetcher(fragment).fetch()
}

/** Computation [kind] 1 of the notification settings screen: the stored push settings, grouped by their group in stored order. */
class NotificationSettingsCalc(private val fragment: NotificationSettingsFragment, private val kind: Int) : () -> Map<String, List<PushSettingEntry>> {
    override fun invoke(): Map<String, List<PushSettingEntry>> =
        UserSessionLookup.requireUserSession(fragment).holder.pushSettingsById.values.groupBy { it.group }
}
