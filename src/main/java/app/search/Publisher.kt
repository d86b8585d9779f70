/*
 * Search entry holding a publisher's id, display name and an optional favicon URL.
 */
package app.search

data class Publisher(
    val publisherId: String,
    val publisherName: String,
    val faviconUrl: String?,
) : SearchEntry
