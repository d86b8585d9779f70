/*
 * Handles each value from a collected flow for the notification center fragment; kind 0 logs a
 * tab-change intent with the selected tab's value, and any other kind launches handleFlagChange.
 */
package app.notifications2

import ai.zalvilix.wire.notifications.notificationcenter.NotificationCenterFragment
import app.reading.ui.obtainStateHolder
import app.session2.requireUserSession
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Invoked by NotificationCenterFragment
 */
class FragmentEventCollector(
    private val fragment: NotificationCenterFragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The value must be a Number within the tabs index range, otherwise this throws.
            0 -> {
                // the emitted value is the index of the selected tab
                val tab = fragment.tabs[(value as Number).toInt()]
                val logger = obtainStateHolder(fragment.requireUserSession())
                val eventName = "${fragment.screenName}.tab_changed"
                logger.intent(eventName, mapOf("tab" to tab.value))
            }
            else -> {
                // Launched rather than awaited, so emit returns without waiting for
                // handleFlagChange to finish.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.handleFlagChange()
                }
            }
        }
    }
}
