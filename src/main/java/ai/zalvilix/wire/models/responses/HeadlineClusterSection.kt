/*
 * Groups a title and a list of headline clusters with an HScrollTracking value, all required.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.HScrollTracking
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeadlineClusterSection(
  val tracking: HScrollTracking,
  val title: String,
  val clusters: List<HeadlineCluster>,
)
