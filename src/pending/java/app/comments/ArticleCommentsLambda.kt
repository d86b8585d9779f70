/*
 * Supplies the composable content of the article comments screen. Variant 0 only delegates to the
 * fragment's renderScreen. The other variant lays the screen out in a full-size Box with nested
 * scroll interop. It shows the article with its comments once article state is present; otherwise
 * it shows a text field whose content is a variant 0 instance.
 */
package app.comments

import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import lambdas.ArticleCommentsContent

// Two composable bodies share this class; [variant] selects which one runs.
class ArticleCommentsLambda(
  val fragment: ArticleCommentsFragment,
  val variant: Int,
) {
  @Composable
  operator fun invoke() {
    when (this.variant) {
      0 -> ArticleCommentsFragment.renderScreen(this.fragment)
      else -> {
        // Remembered so the same requester survives recomposition and is shared by
        // ArticleCommentsAction and ArticleCommentsContent.
        val focusRequester = remember { FocusRequester() }
        val rememberCoroutineScope = rememberCoroutineScope()
        val pagedComments = t1.f_2.t2(
          this.fragment.commentsViewModel.pagedComments(),
          CommentsLoadCallback(rememberCoroutineScope, this.fragment, 1)
        )
        Box(modifier = Modifier.fillMaxSize(1f).nestedScroll(rememberNestedScrollInteropConnection())) {
          val state = fragment.articleState.value
          // Both conditions are needed: an article subject whose state is still null falls through
          // to the text-field branch.
          if (fragment.subject.isArticleSubject() && state != null) {
            ArticleCommentsFragment.renderArticle(fragment, state, ArticleCommentsAction(fragment, 2, focusRequester)) {
              ArticleCommentsContent(fragment, 19, focusRequester)()
            }
          } else {
            io.ktor.utils.io.o_2.B(fragment, fragment.commentsViewModel.listState)
            ArticleCommentsFragment.renderTextField(fragment, pagedComments) {
              ArticleCommentsLambda(fragment, 0)()
            }
          }
        }
      }
    }
  }
}
