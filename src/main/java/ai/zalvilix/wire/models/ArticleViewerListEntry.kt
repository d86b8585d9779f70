/*
 * Holds one required list identifier, bound to the list_id key.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ArticleViewerListEntry(
  @Json(name = "list_id") public val listID: String,
)
