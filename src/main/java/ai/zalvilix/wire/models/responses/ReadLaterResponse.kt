/*
 * A page of articles with an optional cursor that defaults to null.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true,
)
data class ReadLaterResponse(
  val articles: List<Article>,
  val cursor: String? = null,
)
