/*
 * Holds an optional impression_extra string and optional source mapping, both defaulting to null.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RatingContext(
  @Json(name = "impression_extra") public val impressionExtra: String? = null,
  public val source: SourceMapping? = null,
)
