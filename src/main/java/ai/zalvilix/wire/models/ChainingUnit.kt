/*
 * Groups tracking data with articles; isExpanded defaults to false when omitted.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChainingUnit(
  val tracking: HScrollTracking,
  val articles: List<Article>,
  val isExpanded: Boolean = false,
)
