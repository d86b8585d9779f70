package app.feed.menu

import ai.zalvilix.wire.feed.sheet.ArticleContextSheetWithReaction
import ai.zalvilix.wire.webview.ArticleFragment
import app.callbacks3.BottomSheetArgs
import app.callbacks3.navigator
import app.reading.ui.LambdaBase
import app.share.createShareSheet
import io.sentry.hints.i_2

/**
 * Indices 0 and 1 close the context sheet, then open another bottom sheet. Any other index
 * navigates to the ArticleFragment passed in.
 */
class ArticleShareLambda(private val reaction: ArticleContextSheetWithReaction, private val capturedValueIndex: Int) : LambdaBase(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val reaction = this.reaction
        when (this.capturedValueIndex) {
            0 -> {
                reaction.navigator.popBackStack(0, null)
                reaction.navigator.navigate(
                    i_2.D(reaction.article.articleId, reaction.source, null),
                    BottomSheetArgs(true),
                )
            }
            1 -> {
                reaction.navigator.popBackStack(0, null)
                reaction.navigator.navigate(
                    createShareSheet(112, reaction.source, reaction.articleId, reaction.triggeredBy, null, true),
                    BottomSheetArgs(true),
                )
            }
            else -> {
                // Throws ClassCastException for any other value. ArticleOpenLambda passes index 2
                // as the article's menu callback.
                val destination = value as ArticleFragment
                reaction.navigator.navigate(destination)
            }
        }
    }
}
