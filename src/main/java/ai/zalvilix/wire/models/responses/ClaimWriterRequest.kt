/*
 * Pairs a writer ID, carried under the JSON key writer_id, with an email string.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClaimWriterRequest(
  @Json(name = "writer_id") val writerID: String,
  val email: String
)
