/*
 * Carries the single token string sent when confirming a writer.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmWriterRequest(
    val token: String,
)
