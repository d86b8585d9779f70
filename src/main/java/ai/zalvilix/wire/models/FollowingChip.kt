/*
 * Holds a followed user's ID, unseen post IDs and recent post count, plus a locallySeen flag that
 * defaults to false.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FollowingChip(
  @Json(name = "user_id") val userID: String,
  @Json(name = "unseen_post_ids") val unseenPostIDs: Set<String>,
  @Json(name = "recent_post_count") val recentPostCount: Long,
  val locallySeen: Boolean = false,
)
