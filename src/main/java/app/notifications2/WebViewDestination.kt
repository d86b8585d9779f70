/*
 * Destination for an article; as a data class, equality compares articleId.
 */
package app.notifications2

data class WebViewDestination(val articleId: String) : Destination
