/*
 * Refreshes push settings by launching a new PushSettingsFetcher in the fragment's view lifecycle
 * scope, which is the same work ViewLifecycleLoader.load does.
 */
package notifications.settings.ui

import ai.zalvilix.wire.notifications.settings.NotificationSettingsFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class ViewLifecycleRefresher(
    private val fragment: NotificationSettingsFragment,
) {
    fun refresh() {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            PushSettingsFetcher(fragment).fetch()
        }
    }
}
