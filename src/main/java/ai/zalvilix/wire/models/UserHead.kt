/*
 * Holds a user's id, unseen post count, optional last-seen time and a locally set flag, and Moshi
 * generates its JSON adapter.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class UserHead(
    @Json(name = "user_id") val userID: String,
    @Json(name = "unseen_post_count") val unseenPostCount: Long,
    @Json(name = "last_seen_at") val lastSeenAt: Date? = null,
    val locallySeen: Boolean = false
)
