/*
 * Carries a cleared_everything flag and a cleared_article_ids string list. Both keys must appear
 * with non-null values.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClearResponse(
  @Json(name = "cleared_everything") val clearedEverything: Boolean,
  @Json(name = "cleared_article_ids") val clearedArticleIDs: List<String>
)
