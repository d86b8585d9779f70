package app.comments

import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Coroutine body launched by a comments refresh: reloads the first page of the fragment's comments. */
class CommentsLaunchBlock(private val fragment: ArticleCommentsFragment, private val completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        val body: suspend () -> Unit = { fragment.commentsViewModel.loadInitialPage() }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** Coroutine body of the other comments launch: loads the next page of the fragment's comments. */
class CommentsAltLaunchBlock(private val fragment: ArticleCommentsFragment, private val completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        val body: suspend () -> Unit = { fragment.commentsViewModel.loadNextPage() }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
