/*
 * Looks up the session for the notification settings sheet and sends one follow update for the
 * author, passing the negation of muted as both flag arguments.
 */
package app.profile.feed

import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.profile.bottomsheet.NotificationByUserSettingsSheet
import app.lambdas2.WireApi
import app.session2.UserSessionLookup

suspend fun AuthorNotificationToggle(
    sheet: NotificationByUserSettingsSheet,
    author: Author,
    muted: Boolean
) {
    val session =
        UserSessionLookup.requireUserSession(sheet)
    WireApi.updateWriterFollow(session, author.id, !muted, !muted)
}
