/*
 * Looks up the session for the notification settings sheet and updates the given user's
 * notification preferences, setting only pushEnabled, to the negation of mutedPush.
 */
package app.profile.feed

import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.profile.bottomsheet.NotificationByUserSettingsSheet
import app.lambdas2.WireApi
import app.session2.UserSessionLookup

suspend fun UserPushNotificationToggle(
    sheet: NotificationByUserSettingsSheet,
    user: User,
    mutedPush: Boolean
) {
    val session =
        UserSessionLookup.getRequireUserSession(sheet)
    WireApi.updateNotificationPreferences(
        session,
        user.userId,
        pushEnabled = !mutedPush
    )
}
