/*
 * Diffusion job record in which id, prompt, state, type and createdAt are required, while image,
 * status, startedAt, estimatedCompletionAt and parentJobID default to null; snake_case keys map to
 * the date and parent fields.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import app.enums.ImageAction
import app.enums.JobStatus

@JsonClass(generateAdapter = true)
data class DiffusionJob(
    val id: String,
    val prompt: String,
    val state: JobStatus,
    val image: GeneratedImage? = null,
    val type: ImageAction,
    val status: String? = null,
    @Json(name = "created_at") val createdAt: Date,
    @Json(name = "started_at") val startedAt: Date? = null,
    @Json(name = "estimated_completion_at") val estimatedCompletionAt: Date? = null,
    @Json(name = "parent_job_id") val parentJobID: String? = null,
)
