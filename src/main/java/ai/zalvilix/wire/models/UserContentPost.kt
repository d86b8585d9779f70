/*
 * Describes one post as Moshi maps it from JSON. It carries the post's id, title, cover images,
 * annotated text, author id, creation time and counters. It also holds flags for what the viewer
 * has done, plus optional extras such as place, video, poll, pinned comment and admin data. Fields
 * declared with a null default may be left out of the JSON.
 */
package ai.zalvilix.wire.models

import app.enums.MediaType2 as AuthorItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The type field is declared with AuthorItem, the name under which MediaType2 is imported.
 * createdAt is a java.util.Date, which core Moshi does not decode without a Date adapter
 * registered with it.
 */
@JsonClass(generateAdapter = true)
data class UserContentPost(
  val id: String,
  val title: String,
  @Json(name = "cover_images")
  val coverImages: List<UserContentImage>,
  val text: AnnotatedText,
  @Json(name = "user_id")
  val userID: String,
  @Json(name = "created_at")
  val createdAt: Date,
  @Json(name = "reaction_count")
  val reactionCount: Long,
  @Json(name = "comment_count")
  val commentCount: Long,
  @Json(name = "bookmark_count")
  val bookmarkCount: Long,
  @Json(name = "read_count")
  val readCount: Long? = null,
  @Json(name = "viewer_has_reacted")
  val viewerHasReacted: Boolean,
  @Json(name = "viewer_has_bookmarked")
  val viewerHasBookmarked: Boolean,
  @Json(name = "viewer_has_disliked")
  val viewerHasDisliked: Boolean,
  @Json(name = "viewer_has_seen")
  val viewerHasSeen: Boolean,
  @Json(name = "article_id")
  val articleID: String? = null,
  @Json(name = "category_id")
  val categoryId: Long? = null,
  val place: TaggedPlace? = null,
  val `type`: AuthorItem,
  @Json(name = "video_cover_image")
  val videoCoverImage: UserContentImage? = null,
  @Json(name = "video_variants")
  val videoVariants: List<VideoVariant>,
  @Json(name = "impression_extra")
  val impressionExtra: String? = null,
  val url: String? = null,
  @Json(name = "pinned_comment_id")
  val pinnedCommentId: String? = null,
  @Json(name = "admin_extras")
  val adminExtras: UserContentAdminExtras? = null,
  val poll: Poll? = null,
  @Json(name = "challenge_id")
  val challengeId: String? = null,
)
