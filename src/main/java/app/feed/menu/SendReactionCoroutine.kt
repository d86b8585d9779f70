/*
 * Sends a reaction toggle for an article from inside a coroutine, using the fragment's session.
 * The scope argument is not used.
 */
package app.feed.menu

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.SourceMapping
import androidx.fragment.app.Fragment
import app.lambdas2.WireApi.Companion.reactToArticle as postReaction
import app.session2.requireUserSession
import kotlinx.coroutines.CoroutineScope

// Adds the thumbs-up reaction, or removes it when the article already has it.
class SendReactionCoroutine(
  private val fragment: Fragment,
  private val article: Article,
  private val isLiked: Boolean,
  private val source: SourceMapping,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val session = fragment.requireUserSession()

    // A null id becomes an empty string; the add flag is the inverse of isLiked.
    postReaction(session, article.id ?: "", "\uD83D\uDC4D", !isLiked, source)
  }
}
