package app.callbacks

import ai.zalvilix.wire.models.responses.ArticleCommentFeedResponse
import app.session2.UserSession

/**
 * A request's success callback bound to a session; [kind] picks what it stores: 13 caches the
 * articles, users and comments of a comment feed page. Other kinds store nothing.
 */
class SessionCallback(
    val session: UserSession,
    val kind: Int,
    val payload: Any? = null,
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        when (kind) {
            13 -> {
                val page = response as ArticleCommentFeedResponse
                session.holder.articles.applyAll(page.articles)
                session.holder.users.applyAll(page.users)
                session.holder.articleComments.applyAll(page.comments)
            }
            else -> Unit
        }
    }
}
