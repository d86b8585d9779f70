/*
 * Deletes one comment on the server with a POST to its delete path and reports the outcome through
 * the handler's snackbar callback. The request is tied to a CacheRef for that comment id in the
 * session's article comment cache before it is awaited.
 */
package app.comments

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.api.EmptyResponse
import ai.zalvilix.wire.models.ArticleComment
import app.model2.CacheRef
import app.network.Failure as ApiFailure
import app.network.Success as ApiSuccess
import app.network.HttpMethod
import app.executor.ApiClient.await as executeSuspend
import app.executor.ApiClient.requestBuilder
import app.reading.ui.applyRecomposeUpdate

class DeleteCommentCoroutine(
  val handler: CommentActionHandler,
  val comment: ArticleComment,
) {
  suspend fun run() {
    val userSession = this.handler.userSession
    val commentId = this.comment.id
    val articleComments = userSession.holder.articleComments
    val cacheRef = CacheRef(articleComments, commentId)
    val requestBuilder = requestBuilder(userSession)
    requestBuilder.setPath("/comments/" + commentId + "/delete")
    requestBuilder.method = HttpMethod.POST
    val request = requestBuilder.build()
    request.applyRecomposeUpdate(cacheRef)
    val result = executeSuspend(request)
    if (result is ApiSuccess) {
      result.value as EmptyResponse
      this.handler.onSnackbar.invoke(R.string.article_comments_removed_confirmation)
    }
    // A result that is neither ApiSuccess nor ApiFailure shows no snackbar.
    if (result is ApiFailure) {
      this.handler.onSnackbar.invoke(R.string.generic_error_message)
    }
  }
}
