import analytics.AnalyticsLogger

/** Sends one-off analytics events through a session's AnalyticsLogger. */
object WireAnalyticService {
    /** Sends the event [eventName] with the single extra [key] = [value]. */
    fun trackPageView(key: String, value: String?, logger: AnalyticsLogger, eventName: String) {
        logger.sendEvent(mapOf(key to value), eventName)
    }
}
