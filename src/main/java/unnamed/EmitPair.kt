package unnamed

import analytics.AnalyticsLogger

/** Sends event [name] through [logger] with the single extra [key] = [value]. */
fun emitPair(key: String, value: Any?, logger: AnalyticsLogger, name: String) {
    logger.sendEvent(mapOf(key to value), name)
}
