/*
 * Response holding the followed writer as a required, non-null Author.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Author
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowWriterResponse(
    val writer: Author,
)
