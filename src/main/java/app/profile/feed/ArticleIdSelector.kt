/*
 * Maps a list position and article to the article's id, ignoring position.
 */
package app.profile.feed

import ai.zalvilix.wire.models.Article

object ArticleIdSelector : (Int, Article) -> String {
    override fun invoke(index: Int, article: Article): String {
        return article.id
    }
}
