/*
 * Response wrapping a single required DiffusionJob under the key job.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.DiffusionJob
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewDiffusionJobResponse(
  val job: DiffusionJob,
)
