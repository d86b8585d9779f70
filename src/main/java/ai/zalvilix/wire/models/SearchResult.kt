package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass

/**
 * A single search result: the matched article plus an optional highlighted snippet.
 */
@JsonClass(generateAdapter = true)
data class SearchResult(
  val article: Article,
  val highlight: String? = null,
)
