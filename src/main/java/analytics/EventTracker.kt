package analytics

import app.reading.ui.obtainStateHolder
import app.session2.UserSession

/** Sends named analytics events with their extras through the session's [AnalyticsLogger]. */
class EventTracker(val logger: AnalyticsLogger) {
    fun track(extras: Map<String, Any?>, name: String) = logger.sendEvent(extras, name)
}

/** This session's event tracker. */
val UserSession.eventTracker: EventTracker get() = EventTracker(obtainStateHolder())
