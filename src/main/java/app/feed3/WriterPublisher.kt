/*
 * Pairs an author with a publisher name that may be null.
 */
package app.feed3

import ai.zalvilix.wire.models.Author

data class WriterAndPublisherName(
    val writer: Author,
    val publisherName: String?,
)
