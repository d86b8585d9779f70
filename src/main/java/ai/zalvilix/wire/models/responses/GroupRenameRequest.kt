/*
 * Request body with a required thread ID, keyed thread_id, and an optional name defaulting to
 * null.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupRenameRequest(
  @Json(name = "thread_id")
  val threadID: String,
  val name: String? = null
)
