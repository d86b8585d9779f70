/*
 * Holds one thread record from JSON, mapping snake_case keys such as other_members to camelCase
 * properties through @Json names. Properties with a null default may be absent from the input,
 * while the rest are required. Date and ShareVisibility values are decoded by whichever adapters
 * the Moshi instance provides.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.enums.ShareVisibility
import java.util.Date

/**
 * Inside this package, the name Thread refers to this class rather than java.lang.Thread.
 */
@JsonClass(generateAdapter = true)
data class Thread(
  val id: String,
  @Json(name = "other_members") val otherMembers: List<User>,
  @Json(name = "preview_text") val previewText: String,
  @Json(name = "viewer_unread") val viewerUnread: Boolean,
  @Json(name = "updated_at") val updatedAt: Date,
  @Json(name = "last_sent_article") val lastSentArticle: Article? = null,
  @Json(name = "last_sent_user") val lastSentUser: User? = null,
  @Json(name = "latest_message_id") val latestMessageId: String? = null,
  @Json(name = "is_pending") val isPending: Boolean,
  @Json(name = "is_hidden") val isHidden: Boolean,
  @Json(name = "display_name") val displayName: String,
  val score: Double? = null,
  @Json(name = "is_group") val isGroup: Boolean,
  @Json(name = "notification_level") val notificationLevel: ShareVisibility,
  @Json(name = "avatar_emoji") val avatarEmoji: String? = null,
  @Json(name = "avatar_photo_small_url") val avatarPhotoSmallUrl: String? = null,
  @Json(name = "avatar_photo_medium_url") val avatarPhotoMediumUrl: String? = null,
  @Json(name = "avatar_photo_large_url") val avatarPhotoLargeUrl: String? = null
) {
  /** A thread the viewer takes part in: neither a pending request nor hidden (their unread counts are not badged). */
  val isActive: Boolean get() = !isPending && !isHidden
}
