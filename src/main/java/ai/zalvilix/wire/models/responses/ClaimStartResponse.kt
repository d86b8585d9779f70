/*
 * Holds two required lists, publishers and writers, which Moshi reads through the adapter in this
 * package.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.Publisher
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClaimStartResponse(
  val publishers: List<Publisher>,
  val writers: List<Author>
)
