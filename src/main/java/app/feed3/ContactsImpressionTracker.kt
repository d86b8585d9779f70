/*
 * Logs a named event through the session's state holder on each call with visible true, but only
 * once contacts has been set; a section whose logID is "x" logs "x_seen".
 */
package app.feed3

import androidx.compose.ui.platform.ComposeView
import app.feed.SectionViewHolder
import app.reading.ui.obtainStateHolder
import app.session2.UserSession

class ContactsImpressionTracker(val composeView: ComposeView, val userSession: UserSession) : SectionViewHolder(composeView, 0) {
    var contacts: ContactsSectionModel? = null

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            val contacts = this.contacts
            if (contacts != null) {
                val logger = userSession.obtainStateHolder()
                val section = contacts.section
                logger.logNamedEvent(section.logID + "_seen")
            }
        }
    }
}
