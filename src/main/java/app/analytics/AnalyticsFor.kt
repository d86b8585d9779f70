package app.analytics

import analytics.AnalyticsLogger
import app.reading.ui.obtainStateHolder
import app.session2.UserSession

/** The analytics logger of [session] (one per session). */
fun analyticsFor(session: UserSession): AnalyticsLogger = session.obtainStateHolder()
