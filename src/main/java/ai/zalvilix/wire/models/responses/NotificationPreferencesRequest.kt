/*
 * Request body with two optional flags, each null by default and mapped to a snake_case JSON key.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationPreferencesRequest(
  @Json(name = "link_notifications")
  val linkNotifications: Boolean? = null,
  @Json(name = "comment_notifications")
  val commentNotifications: Boolean? = null,
)
