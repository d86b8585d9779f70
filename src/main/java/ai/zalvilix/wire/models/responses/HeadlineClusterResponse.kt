/*
 * Holds a list of headline clusters plus a cursor string, both required.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeadlineClusterResponse(
  val clusters: List<HeadlineCluster>,
  val cursor: String,
)
