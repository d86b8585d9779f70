package app.comments

import androidx.appcompat.app.AlertDialog
import app.article.ArticleRequestDeduplicator
import app.article.CrawlRequest

/** Deferred callbacks: kind 0 opens a comment author's profile; error callback of an article request: kind 26 closes the loading dialog, kind 27 ends a pending crawl request and runs its error callbacks. */
class DeferredAction(
    private val target: Any?,
    private val kind: Int,
    private val owner: Any?,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // Kind 0: a tap on a comment author's avatar opens that user's profile.
            0 -> (target as ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment).commentsController!!.openProfile(owner as ai.zalvilix.wire.models.User)
            26 -> (target as AlertDialog).dismiss()
            27 -> {
                val request = target as CrawlRequest
                (owner as ArticleRequestDeduplicator).pendingRequests.remove(request)
                for (callback in request.errorCallbacks) {
                    @Suppress("UNCHECKED_CAST")
                    (callback as Function0<Unit>).invoke()
                }
            }
        }
    }
}
