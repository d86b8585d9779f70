/*
 * Suspend callback that ignores its coroutine scope and asks the comment list view model to load
 * its first page.
 */
package app.gallery

import app.comments.CommentListViewModel
import kotlinx.coroutines.CoroutineScope

class LoadPostLambda(private val viewModel: CommentListViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadInitialPage()
    }
}
