/*
 * Keeps the session's read-later id list and cached articles in step with a save-for-later change
 * to one article id. Variants 0 and 1 take an Article: they add the id to the front of
 * articleIdsToReadLater or remove it, then return a copy whose isSavedForLater matches that
 * choice. Variant 1 uses the negation of flag. Variant 2 takes a UserReportResponse instead.
 */
package app.lambdas2

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.responses.UserReportResponse
import org.greenrobot.eventbus.EventBus
import app.feed.menu.Succeeded
import kotlin.jvm.internal.Lambda
import app.session2.UserSession
import kotlin.Unit
import kotlin.jvm.functions.Function1

class ReadLaterLambda(
    @JvmField val flag: Boolean,
    @JvmField val session: UserSession,
    @JvmField val articleId: String,
    @JvmField val variant: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

  /**
   * This three-argument form always builds variant 2.
   */
  constructor(session: UserSession, articleId: String, flag: Boolean) : this(flag, session, articleId, 2)

  fun updateArticle(article: Article): Article {

    return when (this.variant) {

      0 -> {
        if (this.flag) {
          // Index 0 puts the most recently saved id at the front of the list.
          session.modelHolder.articleIdsToReadLater.add(0, this.articleId)
        } else {
          // Removes only the first matching entry and does nothing if the id is absent.
          session.modelHolder.articleIdsToReadLater.remove(this.articleId)
        }
        article.copy(isSavedForLater = this.flag)
      }

      else -> {
        if (!this.flag) {
          session.modelHolder.articleIdsToReadLater.add(0, this.articleId)
        } else {
          session.modelHolder.articleIdsToReadLater.remove(this.articleId)
        }
        article.copy(isSavedForLater = !this.flag)
      }
    }
  }

  override fun invoke(p1: Any?): Any? {

    val obj = when (this.variant) {

      0 -> updateArticle(p1 as Article)
      1 -> this.updateArticle(p1 as Article)
      else -> {
        // The response's other articles are stored in the cache. Succeeded is posted only when
        // flag is set and the response contained the id.
        val response = p1 as UserReportResponse
        val filteredArticles = response.articles.filter {
          it.id != this.articleId
        }
        session.modelHolder.articles.applyAll(filteredArticles)

        val targetArticle = response.articles.find {
          it.id == this.articleId
        }

        if (this.flag && targetArticle != null) {
          // Goes to the default EventBus, so any subscriber registered there receives both the id
          // and the article object taken from the response.
          EventBus.getDefault().post(Succeeded(this.articleId, targetArticle))
        }
        Unit
      }
    }
    val obj2 = obj

    return obj2
  }

}
