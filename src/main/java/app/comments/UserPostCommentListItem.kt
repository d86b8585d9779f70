/*
 * Immutable row model holding a comment, its user, two role flags and the replied-to user, which
 * may be null.
 */
package app.comments

import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.models.User

data class UserPostCommentListItem(
    @JvmField val comment: ArticleComment,
    @JvmField val commentUser: User,
    @JvmField val commentUserIsPoster: Boolean,
    @JvmField val viewerIsAuthor: Boolean,
    @JvmField val replyingToUser: User?,
)
