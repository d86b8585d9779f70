/*
 * Holds a social profile read from JSON with snake_case keys; only biography may be absent, and it
 * then defaults to null.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class FullSocialProfile(
  @Json(name = "display_name")
  public val displayName: String,
  public val reputation: Long,
  public val biography: String? = null,
  @Json(name = "join_date")
  public val joinDate: Date,
  @Json(name = "blocked_by_viewer")
  public val blockedByViewer: Boolean,
)
