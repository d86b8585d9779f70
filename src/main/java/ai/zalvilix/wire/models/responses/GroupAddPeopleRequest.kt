package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * userIDs has no default, so decoding fails when user_ids is missing or null.
 */
@JsonClass(generateAdapter = true)
data class GroupAddPeopleRequest(
    @Json(name = "user_ids")
    val userIDs: List<String>,
)
