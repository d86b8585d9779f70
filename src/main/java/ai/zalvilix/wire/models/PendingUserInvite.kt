/*
 * Holds one invite with an id, name and status, plus an optional unclaimed_link read into
 * unclaimedLink.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PendingUserInvite(
  val id: String,
  val name: String,
  val status: String,
  @Json(name = "unclaimed_link") val unclaimedLink: String? = null,
)
