/*
 * Describes one post on the wire: author, text, article, creation time, reaction and comment
 * counts, reactions list, comment settings and facepileUsers. Json names map the snake-case keys.
 * Only quote, posterHasRead, viewerReaction and poll default to null; every other property must be
 * present.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import comments.CommentPermissions
import java.util.Date

@JsonClass(generateAdapter = true)
data class Post(
  val id: String,
  val user: User,
  val text: String,
  val quote: String? = null,
  val article: Article,
  @Json(name = "poster_has_read") val posterHasRead: Boolean? = null,
  @Json(name = "created_at") val createdAt: Date,
  @Json(name = "viewer_reaction") val viewerReaction: String? = null,
  @Json(name = "reaction_count") val reactionCount: Long,
  @Json(name = "reactions_list") val reactionsList: List<Reaction>,
  val poll: Poll? = null,
  @Json(name = "viewer_can_comment") val viewerCanComment: Boolean,
  @Json(name = "comment_count") val commentCount: Long,
  @Json(name = "comment_permissions") val commentPermissions: CommentPermissions,
  @Json(name = "facepile_users") val facepileUsers: List<User>,
)
