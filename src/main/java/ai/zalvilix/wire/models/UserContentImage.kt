/*
 * Holds one image as Moshi maps it from JSON: a required id, URL, width and height, plus two
 * nullable diffusion fields that default to null.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserContentImage(
  val id: String,
  @Json(name = "image_url")
  val imageURL: String,
  val width: Long,
  val height: Long,
  @Json(name = "diffusion_job_id")
  val diffusionJobID: String? = null,
  @Json(name = "diffusion_prompt")
  val diffusionPrompt: String? = null,
)
