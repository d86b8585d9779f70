/*
 * Models a JSON object with one required boolean, did_delete.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteCommentResponse(
    @Json(name = "did_delete") val didDelete: Boolean,
)
