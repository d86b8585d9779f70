/*
 * Models a user's comment on a subject, with its text and reaction count. Threading is expressed
 * through optional parent, reply-to and child comment ids, and every nullable field defaults to
 * null when its key is absent during Moshi decoding.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Comment(
	val id: String,
	val user: User,
	@Json(name = "created_at") val createdAt: Date,
	@Json(name = "subject_id") val subjectID: String,
	val text: String,
	@Json(name = "viewer_reaction") val viewerReaction: String? = null,
	@Json(name = "reaction_count") val reactionCount: Long,
	@Json(name = "parent_comment_id") val parentCommentID: String? = null,
	@Json(name = "reply_to_comment_id") val replyToCommentID: String? = null,
	@Json(name = "child_comment_ids") val childCommentIDs: List<String>? = null,
	@Json(name = "server_id") val serverID: String? = null,
)
