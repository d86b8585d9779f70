/*
 * Carries the variable details of a feed entry. Each field is optional and defaults to null, so a
 * payload with any subset of keys still parses.
 */
package ai.zalvilix.wire.models

import app.enums.MediaType2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys absent from the JSON keep the constructor defaults listed below.
 */
@JsonClass(generateAdapter = true)
data class ActivityFeedPayload(
    @Json(name = "user_id") val userID: String? = null,
    @Json(name = "post_id") val postID: String? = null,
    @Json(name = "post_type") val postType: MediaType2? = null,
    @Json(name = "list_entry_id") val listEntryID: String? = null,
    @Json(name = "comment_id") val commentID: String? = null,
    val text: String? = null,
    val quote: String? = null,
    val reaction: String? = null,
    val user: User? = null,
    val article: Article? = null,
    @Json(name = "article_ids") val articleIDs: List<String>? = null,
    @Json(name = "show_follow_button") val showFollowButton: Boolean? = null,
    @Json(name = "preview_image_url") val previewImageURL: String? = null,
    @Json(name = "highlight_id") val highlightID: String? = null,
    @Json(name = "article_comment_id") val articleCommentID: String? = null,
    @Json(name = "root_article_comment_id") val rootArticleCommentID: String? = null,
    @Json(name = "writer_id") val writerID: String? = null,
    /** The link a row opens (LinkTarget in toActivityFeedItem). */
    val url: String? = null,
    /** The users a row lists (UserListTarget in toActivityFeedItem). */
    @Json(name = "user_ids") val userIds: List<String>? = null,
    /** Whether the entry is still unread. */
    val unread: Boolean? = null)
