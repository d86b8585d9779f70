/*
 * Starts a push-settings fetch in a coroutine owned by the fragment's view lifecycle, so the
 * coroutine is cancelled once the view is destroyed.
 */
package notifications.settings.ui

import ai.zalvilix.wire.notifications.settings.NotificationSettingsFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class ViewLifecycleLoader(
    private val fragment: NotificationSettingsFragment,
) {
    fun load() {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            PushSettingsFetcher(fragment).fetch()
        }
    }
}
