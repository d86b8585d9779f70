/*
 * A one-argument callback for the thread screen, where kind decides how p1 is read: as a tapped
 * URL, an article to open, or a send or messages response. A URL tap is tracked with the URL and
 * then passed to the main activity as a deep link with a thread source. Responses update the
 * fragment's thread-id state.
 */
package app.inbox

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.responses.MessagesResponse
import ai.zalvilix.wire.models.responses.SendResponse
import ai.zalvilix.wire.threads.ThreadFragment
import ai.zalvilix.wire.webview.ArticleFragment
import android.net.Uri
import app.callbacks3.createNavigator
import app.enums.FeedType
import app.reading.ui.ArticleComposablesKt
import app.remote.requireUserSession

class ThreadLinkLambda(
    private val fragment: ThreadFragment,
    private val kind: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                val url = p1 as String
                val sess = requireUserSession(fragment)
                ArticleComposablesKt.obtainStateHolder(sess)
                    .track(mapOf("url" to url), "messages.action_button_tapped")
                // The cast expects the fragment to be hosted by MainActivity, and any other host
                // throws here.
                val mainActivity = fragment.requireActivity() as MainActivity
                val uri = Uri.parse(url)
                mainActivity.handleDeepLink(uri, SourceMapping(FeedType.THREAD))
                return Unit
            }
            1 -> {
                val articleFragment = p1 as ArticleFragment
                createNavigator(fragment).navigate(articleFragment)
                return Unit
            }
            2 -> {
                val response = p1 as SendResponse
                val thread = response.thread
                if (thread != null) {
                    // A send response without a thread leaves the current id unchanged.
                    fragment.threadIdState.value = thread.id
                }
                return Unit
            }
            else -> {
                val response = p1 as MessagesResponse
                val thread = response.thread
                val threadId = thread?.id
                // Unlike kind 2, a messages response without a thread sets the id to null.
                fragment.threadIdState.value = threadId
                return Unit
            }
        }
    }
}
