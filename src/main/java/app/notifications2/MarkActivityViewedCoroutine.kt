package app.notifications2

import ai.zalvilix.wire.notifications.notificationcenter.NotificationCenterFragment
import app.executor.ApiClient
import app.lambdas2.BadgeRollback
import app.lambdas2.BadgeUpdater
import app.network.HttpMethod
import app.session2.requireUserSession
import java.util.Date

/**
 * Used by NotificationCenterFragment
 */
suspend internal fun NotificationCenterFragment.markActivityViewed(
        cursor: Date?,
    ) {
        // if cursor isn't null, we have updated activity to dispatch to backend
        if (cursor != null) {
            // obtain userSession
            val userSession = requireUserSession()

            // obtain current badge data
            var currentBadge = userSession.holder.activityBadgeData

            // build request
            val request = ApiClient.requestBuilder(userSession).apply {
                // put badge_cursor parameter in payload
                body(mapOf("badge_cursor" to cursor))

                // setup as POST
                method = HttpMethod.POST

                // set route path
                path("/activity/mark_viewed")
            }.build()

            // add success + failure callbacks
            val badgeUpdater = BadgeUpdater(userSession, currentBadge, 1)
            // Both callbacks get the badge data read before the request was built, and the same
            // argument 1. A null cursor sends no request and registers neither callback.
            val badgeRollback = BadgeRollback(userSession, currentBadge, 1)
            // Success runs badgeUpdater and failure runs badgeRollback. Only one of them is
            // expected for a single dispatch.
            request.addCallbacks(success = badgeUpdater, failure = badgeRollback)

            // dispatch request
            request.enqueue(null)
        }
    }
