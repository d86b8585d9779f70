/*
 * Supplies the key, content type and cursor extractors for the activity feed, plus a mapper from a
 * response to its entry ids.
 */
package app.notifications2

import ai.zalvilix.wire.models.responses.ActivityFeedResponse

internal val notificationItemKey = { it: NotificationItem -> it.id }

internal val notificationItemContentType = { _: NotificationItem -> 0 }

internal val activityFeedCursor = { it: ActivityFeedResponse -> it.cursor }

class ActivityFeedMapper() : (ActivityFeedResponse) -> List<String> {
    override operator fun invoke(args: ActivityFeedResponse): List<String> = args.entries.map { it.id }
}
