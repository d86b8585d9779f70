package analytics

/** A screen that reports its analytics name and extra properties. */
interface ScreenTracking {
    fun screenName(): String

    fun screenProperties(): Map<String, Any>?
}
