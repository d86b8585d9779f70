package app.lambdas2

import ai.zalvilix.wire.models.responses.BadgesResponse
import app.session2.UserSession

/** Puts [badges], the badge data read before a failed mark-viewed request, back into [session]'s holder; [kind] is BadgeUpdater's index. */
class BadgeRollback(val session: UserSession, val badges: BadgesResponse?, val kind: Int) : () -> Unit {
    override fun invoke() {
        session.holder.activityBadgeData = badges
    }
}
