/*
 * Posts the comment for an article, then either empties the text field value and scrolls the list
 * to an index, or requests focus on onNoComments when posting returns false.
 */
package app.comments

import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager as e_2
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue

class CommentScrollCoroutine(
  val commentsState: e_2,
  val fragment: ArticleCommentsFragment,
  val articleId: String,
  val onNoComments: FocusRequester,
  val loadingState: MutableState<TextFieldValue>,
) {
  suspend fun run() {
    this.commentsState.clearFocus()
    if (this.fragment.postComment(this.articleId)) {
      this.loadingState.value = TextFieldValue()
      // For a CommentSubject the index is the current reply count for that comment id; for
      // example, 3 replies scroll to item 3. With no entry the index is -1, and no scroll happens.
      val index = when (val subject = this.fragment.subject) {
        is CommentSubject -> this.fragment.commentsViewModel.repliesByCommentId.value[subject.commentId]?.size ?: -1
        is ArticleCommentsScreenArgs -> 0
        else -> 0
      }
      if (index >= 0) {
        this.fragment.commentsViewModel.listState.scrollToItem(index, 0)
      }
    } else {
      this.onNoComments.requestFocus()
    }
  }
}
