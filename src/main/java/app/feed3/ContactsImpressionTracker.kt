package app.feed3

import analytics.AnalyticsLogger
import androidx.compose.ui.platform.ComposeView
import app.feed.SectionViewHolder
import app.reading.ui.ActionLogger
import app.session2.UserSession
import unnamed.CallHelpers

class ContactsImpressionTracker(val composeView: ComposeView, val userSession: UserSession) : SectionViewHolder(composeView, 0) {
    var contacts: ContactsSectionModel? = null

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            // Copied to a local so the null check and the use see the same value.
            val contacts = this.contacts
            if (contacts != null) {
                val logger = ActionLogger.obtainStateHolder(userSession)
                val section = contacts.section
                // Event name is the section's logID plus "_seen", e.g. "abc" gives "abc_seen".
                val eventName = CallHelpers.concat(section.logID, "_seen")
                AnalyticsLogger.logNamedEvent(logger, eventName)
            }
        }
    }
}
