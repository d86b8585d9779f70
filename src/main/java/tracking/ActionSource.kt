package tracking

/** A screen that names itself ([screenName]) and gives the extra values its analytics events carry. */
interface ActionSource {
    val screenName: String

    fun getAnalytics(): Map<String, String?>
}
