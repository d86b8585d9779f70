package sessioncallbacks

import ai.zalvilix.wire.models.responses.ActivityFeedResponse
import app.session2.UserSession

/** Stores an activity page's badge cursor, which the activity screen marks viewed. */
class FeedResponseHandler(val session: UserSession) : (ActivityFeedResponse) -> Unit {
    override fun invoke(response: ActivityFeedResponse) {
        response.badgeCursor?.let { session.store.activityBadgeCursor = it }
    }
}

/** Clears the activity badge while the mark-viewed request runs. */
class MarkViewedStartHandler(val session: UserSession) : () -> Unit {
    override fun invoke() {
        session.store.unseenActivityCountGroups.clear()
        session.store.activityBadgeData = session.store.activityBadgeData
            ?.copy(activitySinceBadgeClear = 0L, userContentActivitySinceBadgeClear = 0L)
    }
}

/** Puts back the unseen activity groups of before a failed mark-viewed request. */
class MarkViewedErrorHandler(val session: UserSession, val unseenGroups: Map<String, Long>) : () -> Unit {
    override fun invoke() {
        session.store.unseenActivityCountGroups.putAll(unseenGroups)
    }
}
