package analytics

/** A screen that names itself for analytics events, with optional extra parameters. */
interface TrackedScreen {
    val screenName: String

    fun getValues(): Map<String, Any?>? = null

    fun getExtraParams(): Map<String, Any?>? = null
}
