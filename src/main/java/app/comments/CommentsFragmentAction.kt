package app.comments

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import android.os.Parcelable
import app.executor.ApiClient
import core.AppComponents
import app.callbacks3.FragmentNavigatorKt
import navigation.NavigationKt
import targets.CommentTargetType

@Suppress("UNCHECKED_CAST")
class CommentsFragmentAction(
    @JvmField val fragment: ArticleCommentsFragment,
    @JvmField val kind: Int,
) : Function0<Any?> {
    /**
     * Reached only for kinds 2 to 5, so the else branch serves kind 5 and requests focus on
     * "comment_composer".
     */
    fun runAction() {
        when (kind) {
            2 -> {
                val navigator = NavigationKt.navigator(fragment)
                FragmentNavigatorKt.navigate(
                    navigator,
                    io.sentry.hints.i_2.F(fragment.commentsArgs().targetId(), true),
                    null,
                    6,
                )
            }
            3 -> fragment.bottomSheetBehavior.K(3)
            // Clearing draftText makes kind 11 return null.
            4 -> fragment.draftText.value = null
            else -> {
                val handler = fragment.commentActionHandler!!
                handler.requestFocus("comment_composer")
            }
        }
    }

    override fun invoke(): Any? {
        when (kind) {
            // Kinds 0 and 1 build rows the same way, from comments() or from the current
            // localComments value.
            0 -> return ArticleCommentsFragment.toCommentRows(fragment, fragment.commentsSource().comments())
            1 -> return ArticleCommentsFragment.toCommentRows(
                fragment,
                fragment.commentsSource().localComments.value as List<ArticleComment>,
            )
            2, 3, 4, 5 -> {
                runAction()
                return Unit
            }
            6 -> {
                val bundle = fragment.requireArguments()
                // arg_args must hold a CommentsArgs. When it is absent, !! throws.
                val parcelable = h6.v_2.T(bundle, "arg_args", CommentsArgs::class.java) as Parcelable?
                return parcelable!! as CommentsArgs
            }
            7 -> {
                var article: Article? = null
                // Null for non-article targets and for articles not in the store.
                if (fragment.commentsArgs().targetType() == CommentTargetType.ARTICLE) {
                    val articles = AppComponents.from(fragment).store.articles
                    val targetId = fragment.commentsArgs().targetId()
                    article = articles.items.get(targetId) as Article?
                }
                return article
            }
            8 -> return fragment.scrollFraction
            9 -> return AppComponents.from(fragment).store.currentUser.username == null
            10 -> {
                val args = fragment.commentsArgs()
                val source: CommentsSource
                // Only ArticleCommentsArgs and ThreadCommentsArgs are handled. Any other args type
                // throws pk.i_2.
                if (args is ArticleCommentsArgs) {
                    source = TargetCommentsSource(AppComponents.from(fragment), args.targetId())
                } else {
                    if (args !is ThreadCommentsArgs) {
                        throw pk.i_2(0)
                    }
                    source = ThreadCommentsSource(AppComponents.from(fragment), args.threadId)
                }
                return source
            }
            11 -> {
                // draftText's value serves as the key into articleComments, and a null value gives
                // null without a lookup.
                val value = fragment.draftText.value as String?
                return if (value != null) {
                    AppComponents.from(fragment).store.articleComments.items.get(value) as ArticleComment?
                } else {
                    null
                }
            }
            else -> {
                // Null when the author is not found among the stored users.
                val value = fragment.selectedComment.value as ArticleComment?
                val authorId = value?.authorId
                val user = AppComponents.from(fragment).store.users.items.get(authorId) as User?
                return if (user != null) ApiClient.displayName(user) else null
            }
        }
    }
}
