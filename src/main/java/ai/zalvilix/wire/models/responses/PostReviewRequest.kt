/*
 * Request body holding one required moderation status, sent under the key "new_status".
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.enums.ModerationStatus

@JsonClass(generateAdapter = true)
data class PostReviewRequest(
    @Json(name = "new_status") val newStatus: ModerationStatus
)
