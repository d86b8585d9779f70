/*
 * Holds one impression of a post, keyed by subject_type and subject_id, with a required source and
 * optional timing and extra fields that default to null when absent.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.enums.PostKind

@JsonClass(generateAdapter = true)
data class Impression(
  @Json(name = "subject_type") val subjectType: PostKind,
  @Json(name = "subject_id") val subjectID: String,
  @Json(name = "dwell_time") val dwellTime: Long? = null,
  @Json(name = "session_time") val sessionTime: Long? = null,
  @Json(name = "created_at") val createdAt: Long? = null,
  @Json(name = "last_updated_at") val lastUpdatedAt: Long? = null,
  val source: SourceMapping,
  @Json(name = "impression_extra") val impressionExtra: String? = null,
  @Json(name = "source_extra") val sourceExtra: String? = null,
)
