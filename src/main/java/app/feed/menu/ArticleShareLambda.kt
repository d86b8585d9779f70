/*
 * Runs the share and open-article follow-ups for the article context sheet, picked by the captured
 * index. Indices 0 and 1 pop the sheet and then push a bottom sheet: the image share screen or the
 * share sheet built by WireUtils. Any other index navigates to the ArticleFragment it is given.
 */
package app.feed.menu

import ai.zalvilix.wire.feed.sheet.ArticleContextSheetWithReaction
import ai.zalvilix.wire.webview.ArticleFragment
import app.callbacks3.BottomSheetArgs
import app.callbacks3.NoOpNavigatorAlt
import app.callbacks3.createNavigator
import ai.zalvilix.wire.sharing.image.ShareArticleImageFragment
import kotlin.jvm.internal.Lambda
import app.wire.util.WireUtils.Companion.newShareOrArticleFragment as createShareSheet

class ArticleShareLambda(private val reaction: ArticleContextSheetWithReaction, private val capturedValueIndex: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val reaction = this.reaction
        when (this.capturedValueIndex) {
            0 -> {
                createNavigator(reaction).popBackStack(0, null)
                createNavigator(reaction).navigate(
                    ShareArticleImageFragment.newInstance(reaction.article.id, reaction.source, null),
                    BottomSheetArgs(true),
                )
            }
            1 -> {
                createNavigator(reaction).popBackStack(0, null)
                createNavigator(reaction).navigate(
                    createShareSheet(reaction.source, reaction.articleId, reaction.triggeredBy, null, true),
                    BottomSheetArgs(true),
                )
            }
            else -> {
                // The cast throws ClassCastException if the argument is not an ArticleFragment. No
                // pop is done here because ArticleOpenLambda pops before calling openArticle.
                val destination = value as ArticleFragment
                createNavigator(reaction).navigate(destination, NoOpNavigatorAlt.INSTANCE)
            }
        }
    }
}
