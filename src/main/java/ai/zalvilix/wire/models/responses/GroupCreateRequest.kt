/*
 * Holds the request body for group creation: required user IDs, plus a group name and source that
 * default to null.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GroupCreateRequest(
    @Json(name = "user_ids") public val userIDs: List<String>,
    @Json(name = "group_name") public val groupName: String? = null,
    public val source: String? = null,
)
