/*
 * Routes user actions on article comments either to navigation or to background work. Navigation
 * actions build a fragment, from a factory or directly, and hand it to the shared navigator,
 * sometimes with bottom-sheet arguments. Deleting and voting launch DeleteCommentCoroutine or
 * VoteCommentCoroutine in the given scope; those coroutines read the session and the callbacks
 * back from this handler. Upvote and downvote on the viewer's own comment open its activity
 * details instead of voting.
 */
package app.comments

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.social.articlecomments.CommentActivityDetailsFragment
import android.content.Context
import android.os.Bundle
import app.article.ArticleOpener
import app.factory.newCommentEditor
import app.factory.newProfileSheetForUser
import app.factory.newSocialOnboardingFragment
import app.factory.newUserReportSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.callbacks3.BottomSheetMode as BottomSheetArgs
import app.callbacks3.FragmentNavigator
import app.session2.UserSession
import app.enums.Direction
import app.enums.EntityType as ReportSubjectType
import app.enums.ContentKind as SubjectType

class CommentActionHandler(
  val coroutineScope: CoroutineScope,
  val userSession: UserSession,
  context: Context,
  val navigator: FragmentNavigator,
  val articleNavigationSource: SourceMapping,
  val onApiError: Function1<Any, Unit>,
  val onHaptics: Function1<Any, Unit>,
  val onSnackbar: Function1<Any, Unit>,
) {
  /**
   * Built once in init because it needs the constructor's context, which is not kept as a field.
   */
  val articleOpener: ArticleOpener

  init {
    this.articleOpener = ArticleOpener(this.userSession, context)
  }

  fun deleteComment(comment: ArticleComment) {
    this.coroutineScope.launch { DeleteCommentCoroutine(this@CommentActionHandler, comment).run() }
  }

  /**
   * Passes the comment's quote; the editor opens prefilled with the text stored for this comment id.
   */
  fun editComment(comment: ArticleComment) {
    this.navigator.navigate(newCommentEditor(
      comment.subjectType, comment.subjectID, comment.id, comment.quote), BottomSheetArgs(true))
  }

  fun onDownvote(comment: ArticleComment) {
    // Compares the comment's author with the signed-in user, so a tap on the viewer's own comment
    // never casts a vote here.
    if (comment.userID == this.userSession.holder.currentUser.id) {
      this.openCommentDetails(comment)
    } else {
      this.voteComment(comment, Direction.DOWN)
    }
  }

  fun openArticle(article: Article) {
    this.articleOpener.openArticle(article.id, this.articleNavigationSource, false,
      { fragment -> this.navigator.navigate(fragment) })
  }

  fun openCommentDetails(articleComment: ArticleComment) {
    val fragment = CommentActivityDetailsFragment()
    // Capacity 1 matches the single comment_id entry the details fragment receives as its
    // arguments.
    val bundle = Bundle(1)
    bundle.putString("comment_id", articleComment.id)
    fragment.arguments = bundle
    this.navigator.navigate(fragment, BottomSheetArgs(false))
  }

  fun openProfile(user: User) {
    this.navigator.navigate(newProfileSheetForUser(user.id), BottomSheetArgs(false))
  }

  fun openSocialOnboarding(logSource: String) {
    // The flag is set before navigate runs, and this handler never clears it, so it stays set on
    // the shared navigator.
    this.navigator.useSlideAnimation = true
    this.navigator.navigate(newSocialOnboardingFragment(logSource))
  }

  fun openCommentThread(subjectType: SubjectType, commentId: String, subjectId: String, parentCommentId: String?) {
    this.navigator.navigate(
      io.sentry.hints.AppNavigationFactory.newArticleCommentsFragmentForComment(subjectId, subjectType, commentId, parentCommentId, false))
  }

  fun reportComment(comment: ArticleComment) {
    this.navigator.navigate(newUserReportSheet(comment.id,
      ReportSubjectType.ARTICLE_COMMENT, null), BottomSheetArgs(true))
  }

  fun upvote(comment: ArticleComment) {
    if (comment.userID == this.userSession.holder.currentUser.id) {
      this.openCommentDetails(comment)
    } else {
      this.voteComment(comment, Direction.UP)
    }
  }

  fun voteComment(comment: ArticleComment, vote: Direction) {
    // Voting the same way again clears the vote.
    val newVote = if (comment.viewerVote == vote) {
      Direction.NONE
    } else {
      vote
    }
    // Haptics fire only when a vote is set. The request launches either way, so clearing a vote
    // still sends NONE to VoteCommentCoroutine.
    if (newVote != Direction.NONE) {
      this.onHaptics.invoke(1)
    }
    this.coroutineScope.launch { VoteCommentCoroutine(this@CommentActionHandler, comment, newVote).run() }
  }
}
