/*
 * Serves the comments fragment through one function per kind. Kinds 2 to 5 run side effects
 * through runAction and return Unit, while the other kinds read values. Those values come from the
 * fragment's view model, arguments and fields, or from the session holder's maps of articles,
 * article comments and users, which are fetched anew on each call through requireUserSession.
 */
package app.comments

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import app.session2.UserSessionLookup as AppComponents
import app.users.displayName
import androidx.core.os.BundleCompat
import app.callbacks3.FragmentNavigator.Companion as FragmentNavigatorKt
import app.callbacks3.createNavigator
import io.sentry.hints.AppNavigationFactory
import app.enums.ContentKind as CommentTargetType

@Suppress("UNCHECKED_CAST")
class CommentsFragmentAction(
    @JvmField val fragment: ArticleCommentsFragment,
    @JvmField val kind: Int,
) : Function0<Any?> {
    /**
     * invoke calls this only for kinds 2 to 5, so the else branch serves kind 5.
     */
    fun runAction() {
        when (kind) {
            2 -> {
                // Kind 2 opens a new comments fragment for the same subject id, passing true,
                // through a navigator built from this fragment.
                val navigator = createNavigator(fragment)
                FragmentNavigatorKt.navigate(
                    navigator,
                    AppNavigationFactory.newArticleCommentsFragment(fragment.subject.subjectId, true),
                    null,
                    6,
                )
            }
            3 -> fragment.bottomSheetBehavior.state = 3
            // Clearing replyTargetId makes kind 11 return null.
            4 -> fragment.replyTargetId = null
            else -> {
                fragment.commentsController!!.openSocialOnboarding("comment_composer")
            }
        }
    }

    override fun invoke(): Any? {
        when (kind) {
            // Kind 0 casts getCommentItems to List<ArticleComment> without a check, and kind 1
            // reads localComments. Both map their lists into rows with toCommentRows.
            0 -> return fragment.toCommentRows(fragment.commentsViewModel.getCommentItems() as List<ArticleComment>)
            1 -> return fragment.toCommentRows(
                fragment.commentsViewModel.localComments.value,
            )
            2, 3, 4, 5 -> {
                runAction()
                return Unit
            }
            6 -> {
                val bundle = fragment.requireArguments()
                // arg_args must hold a PostState. When it is absent, !! throws.
                return BundleCompat.getParcelable(bundle, "arg_args", PostState::class.java)!!
            }
            7 -> {
                // Stays null when the subject is not an article or when its id has no entry in the
                // articles map.
                var article: Article? = null
                if (fragment.subject.subjectType == CommentTargetType.ARTICLE) {
                    val articles = AppComponents.requireUserSession(fragment).holder.articles
                    article = articles[fragment.subject.subjectId]
                }
                return article
            }
            8 -> return fragment.commentComposerHeightPx
            // True when the current user has no username.
            9 -> return AppComponents.requireUserSession(fragment).holder.currentUser.username == null
            10 -> {
                val args = fragment.subject
                val source: ArticleCommentsPager
                // Only ArticleCommentsScreenArgs and CommentSubject are handled. Any other args type
                // throws NoWhenBranchMatchedException.
                if (args is ArticleCommentsScreenArgs) {
                    // Article args page recommended comments by subjectId, and a CommentSubject
                    // pages a single comment by commentId.
                    source = RecommendedCommentsPager(AppComponents.requireUserSession(fragment), args.subjectId)
                } else {
                    if (args !is CommentSubject) {
                        throw NoWhenBranchMatchedException()
                    }
                    source = SingleCommentPager(AppComponents.requireUserSession(fragment), args.commentId)
                }
                return source
            }
            11 -> {
                // replyTargetId serves as the key into articleComments, and a null value gives
                // null without a lookup.
                val value = fragment.replyTargetId
                return if (value != null) {
                    AppComponents.requireUserSession(fragment).holder.articleComments[value]
                } else {
                    null
                }
            }
            else -> {
                // Kinds 12 and up return the display name of the reply target's author. The result
                // is null when there is no reply target, no author id, or no user for that id.
                val authorId = fragment.replyTargetComment?.userID
                val user = authorId?.let { AppComponents.requireUserSession(fragment).holder.users[it] }
                return if (user != null) user.displayName() else null
            }
        }
    }
}
