package app.gallery

import app.comments.CommentListViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the first page unless a refresh or a page load is already running.
 */
class AwaitReadyCoroutine(private val viewModel: CommentListViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Skipping here avoids starting a second load while a refresh or a page load is running.
    if (!viewModel.refreshing() && !viewModel.loadingMore()) {
      viewModel.loadInitialPage()
    }
  }
}
