/*
 * Titled group of publishers whose list starts empty and can be changed in place.
 */
package app.search

data class PublisherGroup(
    val title: String,
    val publishers: MutableList<Publisher> = mutableListOf(),
)
