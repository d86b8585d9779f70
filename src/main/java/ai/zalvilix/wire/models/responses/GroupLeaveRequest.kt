/*
 * Carries one required thread ID, serialized under the JSON key thread_id.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GroupLeaveRequest(
    @Json(name = "thread_id") public val threadID: String,
)
