package app.notifications2

import ai.zalvilix.wire.notifications.notificationcenter.NotificationCenterFragment
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import androidx.compose.foundation.pager.PagerState as h0_2
import app.enums.Section as NotificationType
import app.session2.requireUserSession

/**
 * Invoked by NotificationCenterFragment
 */
suspend internal fun NotificationCenterFragment.startFragment(viewModel: h0_2) {
    // The value of viewModel.currentPage indexes notificationTypes directly, so a value outside tabs' range throws
    // before anything else runs.
    val currentTab = notificationTypes[viewModel.currentPage]

    // if current tab is activity, we register marked viewed trigger
    if (currentTab == NotificationType.ACTIVITY) {
        // collect() suspends until the calling scope is cancelled, so this never returns while the
        // tab is ACTIVITY. Each change of activityBadgeCursor is passed on, and markActivityViewed
        // ignores null.
        snapshotFlow { requireUserSession().models.activityBadgeCursor }
            .onEach { markActivityViewed(it) }
            .collect()
    }
}
