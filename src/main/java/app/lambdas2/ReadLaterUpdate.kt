package app.lambdas2

import ai.zalvilix.wire.models.Article
import app.session2.UserSession

/**
 * Sets an article's saved-for-later flag and its place in the session's read-later ids: [step] 0
 * applies [saved], any other step reverts it.
 */
class ReadLaterUpdate(
    val saved: Boolean,
    val session: UserSession,
    val articleId: String,
    val step: Int,
) : (Article) -> Article {
    override fun invoke(article: Article): Article {
        val value = if (step == 0) saved else !saved
        val ids = session.holder.articleIdsToReadLater
        if (value) {
            if (!ids.contains(articleId)) ids.add(0, articleId)
        } else {
            ids.remove(articleId)
        }
        return article.copy(isSavedForLater = value)
    }
}
