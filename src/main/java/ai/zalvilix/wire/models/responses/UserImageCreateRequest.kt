/*
 * Carries a user image's required id, width and height, plus an optional source and diffusion job
 * id that default to null.
 */
package ai.zalvilix.wire.models.responses

import app.enums.ContentSource
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UserImageCreateRequest(
    @Json(name = "image_id")
    public val imageID: String,
    public val source: ContentSource? = null,
    @Json(name = "diffusion_job_id")
    public val diffusionJobID: String? = null,
    public val width: Long,
    public val height: Long,
)
