/*
 * Holds a required prompt and an optional existing_job_id, null by default, for Moshi.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json as j_2
import com.squareup.moshi.JsonClass as m_2

@m_2(generateAdapter = true)
internal data class Text2ImageBody(
    val prompt: String,
    @j_2(name = "existing_job_id") val existingJobID: String? = null
)
