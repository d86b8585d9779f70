/*
 * A callback handed to a comment row. By kind, it either opens the given article or shows the
 * given fragment through the actions' navigator, and it returns Unit either way.
 */
package app.profile.feed

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.webview.ArticleFragment
import comments.CommentActions
import lambdas.Lambda
import navigation.Navigation

/** [kind] 0 opens an article through the comment actions, any other value shows an article fragment. */
class CommentArticleAction(
    @JvmField val actions: CommentActions?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // Precondition: actions must be non-null and o must match the kind, or the !! or
                // the cast throws.
                val article = o as Article
                actions!!.openArticle(article)
                return Unit
            }
            else -> {
                val fragment = o as ArticleFragment
                Navigation.show(actions!!.navigator, fragment, null, 6)
                return Unit
            }
        }
    }
}
