package analytics

import app.reading.ui.obtainStateHolder
import graph.AppGraph

/** The analytics logger of [graph]'s session. */
fun analyticsLogger(graph: AppGraph): AnalyticsLogger = graph.userSession.obtainStateHolder()
