package analytics

import androidx.fragment.app.Fragment
import app.reading.ui.obtainStateHolder
import app.session2.requireUserSession

/** Logs that the popup [popupLogId] was shown, as the named event "<popupLogId>_seen". */
fun Fragment.logPopupShown(popupLogId: String?) {
    requireUserSession().obtainStateHolder().logNamedEvent(popupLogId + "_seen")
}
