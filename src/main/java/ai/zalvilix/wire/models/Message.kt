/*
 * Defines the chat message model that Moshi's generated adapter maps from snake_case JSON keys
 * such as thread_id and created_at. Fields with defaults may be left out of the JSON, while the
 * rest are required.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Message(
    val id: String,
    @Json(name = "thread_id")
    val threadID: String,
    val user: User,
    val text: String? = null,
    val quote: String? = null,
    val article: Article? = null,
    @Json(name = "article_open_count")
    val articleOpenCount: Long,
    @Json(name = "created_at")
    val createdAt: Date,
    @Json(name = "viewer_is_author")
    val viewerIsAuthor: Boolean,
    @Json(name = "suppress_badge")
    val suppressBadge: Boolean,
    @Json(name = "is_latest_seen")
    val isLatestSeen: Boolean,
    @Json(name = "reply_to_message")
    val replyToMessage: MessageReply? = null,
    val actions: List<MessageAction>? = null,
    @Json(name = "reactions_list")
    val reactionsList: List<Reaction>,
    @Json(name = "is_liked")
    val isLiked: Boolean,
    @Json(name = "viewer_liked")
    val viewerLiked: Boolean,
    @Json(name = "like_count")
    val likeCount: Long,
    @Json(name = "article_is_read")
    val articleIsRead: Boolean,
    @Json(name = "server_id")
    val serverID: String? = null
) {
    companion object {
        /**
         * Returns a copy of message with only reactionsList replaced, leaving the original
         * unchanged; JvmStatic lets Java callers use it as a static method.
         */
        @JvmStatic
        fun withReactions(message: Message, reactionsList: List<Reaction>): Message {
            return message.copy(reactionsList = reactionsList)
        }
    }
}
