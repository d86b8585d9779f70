package feedcore

import analytics.AnalyticsLogger

/** Sends the analytics [event] with [extras] through this session logger. */
fun AnalyticsLogger.log(extras: Map<String, Any?> = emptyMap(), event: String) = sendEvent(extras, event)
