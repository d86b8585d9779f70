/*
 * Holds the outcome of confirming a writer: a failure reason, a writer, or neither, since both
 * default to null.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Author
import app.enums.ConfirmError
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmWriterResponse(
    @Json(name = "failure_reason") val failureReason: ConfirmError? = null,
    val writer: Author? = null,
)
