/*
 * Handles the article context sheet's two open actions, choosing one by the captured index and
 * ignoring the String it receives. Index 0 logs an "open_in_artifact_browser" event, closes the
 * sheet and hands the article to ArticleOpener with an ArticleShareLambda callback. Any other
 * index logs "open_in_browser", launches a view intent for the article URL, marks the article read
 * through WireApi and then closes the sheet. Both branches send the same three event parameters
 * and differ only in the event name.
 */
package app.feed.menu

import ai.zalvilix.wire.feed.sheet.ArticleContextSheetWithReaction
import android.content.Intent
import android.net.Uri
import app.article.ArticleOpener
import app.callbacks3.createNavigator
import app.lambdas2.WireApi
import kotlin.jvm.internal.Lambda
import app.analytics.analyticsFor as obtainStateHolder
import app.session2.UserSession

class ArticleOpenLambda(private val component: UserSession, private val reaction: ArticleContextSheetWithReaction, private val articleActions: ArticleOpener, private val capturedValueIndex: Int) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(value: String) {
        val component = this.component
        val reaction = this.reaction
        val articleActions = this.articleActions
        when (this.capturedValueIndex) {
            0 -> {
                // The analytics event carries the article ID, what triggered the sheet and a fixed
                // fragment name.
                obtainStateHolder(component).sendEvent(
                    mapOf(
                        Pair("article_id", reaction.article.id),
                        Pair("triggered_by", reaction.triggeredBy),
                        Pair("fragment", "article_context_sheet")
                    ),
                    "open_in_artifact_browser"
                )
                // The sheet is popped before the article opens, so the callback's later navigation
                // does not have to close it.
                createNavigator(reaction).popBackStack(0, null)
                // Index 2 makes the article's menu callback navigate to the ArticleFragment it
                // receives. skipExperiment = true opens it in the app's web view, which marks it read.
                articleActions.openArticle(
                    articleId = reaction.articleId,
                    source = reaction.source,
                    skipExperiment = true,
                    onWebViewArticle = ArticleShareLambda(reaction, 2),
                )
                return
            }
            else -> {
                obtainStateHolder(component).sendEvent(
                    mapOf(
                        Pair("article_id", reaction.article.id),
                        Pair("triggered_by", reaction.triggeredBy),
                        Pair("fragment", "article_context_sheet")
                    ),
                    "open_in_browser"
                )
                // FLAG_ACTIVITY_NEW_TASK asks Android to launch the viewer as a new task.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(reaction.article.url)).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                reaction.startActivity(intent)
                // This path records the read itself, passing null for both trailing arguments and
                // to enqueue.
                WireApi.markArticleRead(
                    articleActions.userSession,
                    reaction.articleId,
                    reaction.source,
                    null,
                    null,
                ).enqueue(null)
                createNavigator(reaction).popBackStack(0, null)
                return
            }
        }
    }
}
