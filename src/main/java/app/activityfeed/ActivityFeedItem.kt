package app.activityfeed

import ai.zalvilix.wire.models.Article
import androidx.compose.ui.text.AnnotatedString
import java.util.Date

/** One row of the activity feed, made from an ActivityFeedEntry by toActivityFeedItem. */
data class ActivityFeedItem(
    val id: String,
    val message: AnnotatedString,
    val userId: String?,
    val icon: Int?,
    val imageUrl: String?,
    val unread: Boolean,
    /** False only for a private share, the one kind that carries [article]. */
    val showsUser: Boolean,
    val article: Article?,
    val target: FeedItemTarget?,
    val createdAt: Date,
)

/** Where tapping an activity row leads. */
sealed class FeedItemTarget

/** A user's profile. */
data class UserTarget(val userId: String) : FeedItemTarget()

/** A comment on an article. */
data class CommentTarget(val commentId: String, val articleId: String) : FeedItemTarget()

/** A web link. */
data class LinkTarget(val url: String) : FeedItemTarget()

/** An article. */
data class ArticleTarget(val articleId: String) : FeedItemTarget()

/** A list of users. */
data class UserListTarget(val userIds: List<String>) : FeedItemTarget()

/** A user's post; postType is the post's media kind. */
data class PostTarget(val postId: String, val postType: Any) : FeedItemTarget()
