/*
 * Holds one comment on a subject as it arrives over the wire: its author, text, vote totals,
 * timestamps and the links that thread replies together. Each nullable field defaults to null, so
 * only the non-null fields must be supplied.
 */
package ai.zalvilix.wire.models

import app.enums.ContentKind
import app.enums.Direction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi generates ArticleCommentJsonAdapter for this class. Properties with default values may be
 * absent from the JSON; every other property must appear.
 */
@JsonClass(generateAdapter = true)
data class ArticleComment(
    val id: String,
    @Json(name = "user_id") val userID: String,
    val text: String,
    val quote: String? = null,
    @Json(name = "root_comment_id") val rootCommentID: String? = null,
    @Json(name = "replying_to_comment_id") val replyingToCommentID: String? = null,
    @Json(name = "created_at") val createdAt: Date,
    @Json(name = "vote_sum") val voteSum: Long,
    @Json(name = "viewer_vote") val viewerVote: Direction? = null,
    @Json(name = "is_featurable") val isFeaturable: Boolean,
    @Json(name = "last_edited_at") val lastEditedAt: Date? = null,
    @Json(name = "subject_type") val subjectType: ContentKind,
    @Json(name = "subject_id") val subjectID: String,
    @Json(name = "reply_ids") val replyIDs: List<String>? = null,
    @Json(name = "reply_cursor") val replyCursor: String? = null,
    @Json(name = "server_id") val serverID: String? = null,
)
