/*
 * Reloads the first page of comments, then scrolls the list back to its top item.
 */
package app.comments

import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment

class LoadCommentsCoroutine(
  val fragment: ArticleCommentsFragment,
) {
  suspend fun run() {
    this.fragment.commentsViewModel.loadInitialPage()
    this.fragment.commentsViewModel.listState.scrollToItem(0)
  }
}
