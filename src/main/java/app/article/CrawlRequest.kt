/*
 * Holds a URL together with mutable lists of success and error callbacks.
 */
package app.article

data class CrawlRequest(
    val url: String,
    val successCallbacks: MutableList<Any?>,
    val errorCallbacks: MutableList<Any?>
)
