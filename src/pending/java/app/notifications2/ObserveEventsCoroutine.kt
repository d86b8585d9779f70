/*
 * Turns viewModel.i() into a snapshot flow and sends each changed value to a kind-0
 * FragmentEventCollector, which logs tab changes.
 */
package app.notifications2

import ai.zalvilix.wire.notifications.notificationcenter.NotificationCenterFragment
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import layout.h0_2

/**
 * Invoked by NotificationCenterFragment
 */
suspend internal fun NotificationCenterFragment.observeEvents(viewModel: h0_2) {
    snapshotFlow { viewModel.i() }
        .distinctUntilChanged()
        .collect(FragmentEventCollector(this, 0))
}
