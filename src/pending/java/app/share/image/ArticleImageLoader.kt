/*
 * Gets the article's share link for the fragment's article. It requires a user session, and the
 * fragment's article value must be an Article.
 */
package app.share.image

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.sharing.image.ShareArticleImageFragment
import app.article2.fetchShareLink
import app.session2.UserSessionLookup

internal class ArticleImageLoader(private val fragment: ShareArticleImageFragment) {
    suspend fun load(): Any? {
        val userSession =
            UserSessionLookup.requireUserSession(fragment)

        // The cast throws if the value is not an Article.
        val article = fragment.article.value as Article
        val link = fetchShareLink(userSession, article)

        return link
    }
}
