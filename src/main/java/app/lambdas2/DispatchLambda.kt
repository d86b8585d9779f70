package app.lambdas2

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.responses.ReadResponse
import ai.zalvilix.wire.webview.ArticleFragment
import android.app.Dialog
import androidx.lifecycle.lifecycleScope
import app.feed3.PostUpsellAfterReadState
import app.session2.UserSession
import kotlinx.coroutines.launch
import shared.GlobalRegistry

/**
 * Single-argument function whose body is chosen by [kind]; the other properties hold what that body captured.
 */
class DispatchLambda(
    val fourth: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kind 0 stores a read response, kind 11 hands a loaded article to an ArticleFragment. (Kinds
     * that no built file creates, many of them inlined Compose internals, are in commit 70e549c.)
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val resp = p1 as ReadResponse
            GlobalRegistry.lock.debug("Marked article ${fourth as String?} as read (percentRead: ${first as Float?}, runningDurationInMs: ${second as Long?})")
            val session = third as UserSession
            session.holder.articles.applyAll(resp.relatedArticles)
            resp.chaining?.articles?.let { session.holder.articles.applyAll(it) }
            resp.readingStats?.let { session.holder.gameManager.statsState.value = it }
            // The upsell state is set only when both durations are present and the running time
            // reached the requirement; 30000 ms against 20000 ms sets it.
            val runningMs = second as Long? ?: return Unit
            val requiredMs = (resp.articleState.showLinksPromoAfterSeconds ?: return Unit) * 1000L
            if (runningMs >= requiredMs) {
                session.holder.postUpsellAfterRead = PostUpsellAfterReadState(fourth as String?, false)
            }
            Unit
        }
        11 -> {
            val content = p1 as Article
            val fragment = first as ArticleFragment
            // The loaded content is applied only if the web view still shows the requested
            // article; the dialog is dismissed in either case.
            if (fourth as String? == fragment.mainWebView.pendingTitle) {
                fragment.mainWebView.onArticleLoaded(content)
            }
            (second as Dialog).dismiss()
            @Suppress("UNCHECKED_CAST")
            val block = third as (Article, SourceMapping) -> Unit
            fragment.lifecycleScope.launch { block(content, fragment.mainWebView.statsManager.resolveSource()) }
            Unit
        }
        else -> throw IllegalArgumentException("Unknown DispatchLambda kind " + kind)
    }
}
