package tracker

import analytics.AnalyticsLogger
import app.reading.ui.obtainStateHolder
import app.session2.UserSession

/** The session's analytics logger. */
fun UserSession.analytics(): AnalyticsLogger = obtainStateHolder()

/** Sends the event [name] with [properties] as its extras. */
fun AnalyticsLogger.track(properties: Map<String, Any?>, name: String) = sendEvent(properties, name)

/** Sends the event [name] with no extras. */
fun AnalyticsLogger.track(name: String) = logNamedEvent(name)
