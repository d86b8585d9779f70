/*
 * Supplies values and collaborators for the post detail fragment through one zero-argument
 * function, and kind picks what invoke builds or returns. Kinds 0 and 1 pop the back stack. Kinds
 * 2, 4 and 6 build the comment list view model and the comment and post action handlers, and they
 * pass in PostDetailCallback instances as those handlers' callbacks. Kinds 3, 5 and the default
 * return the bottom inset, the interaction context and the source argument. Kinds 7 and 8 go
 * through findPost, which reads the post from topBarState or from the session's post store.
 */
package app.gallery

import ai.zalvilix.wire.models.PostInteractionContext
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.usercontent.links.detail.UserLinkPostDetailFragment
import app.callbacks3.createNavigator
import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.lifecycleScope
import app.comments.CommentActionHandler
import app.comments.CommentListViewModel
import app.enums.FeedType
import app.feed.FunctionReferenceAdapter
import app.feed4.PostActionHandler
import app.resources.ResourceResolver
import app.session2.UserSessionLookup

class PostDetailSupplier(
    val fragment: UserLinkPostDetailFragment,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                createNavigator(fragment).popBackStack(0, null)
                return Unit
            }
            1 -> {
                createNavigator(fragment).popBackStack(0, null)
                return Unit
            }
            2 -> {
                val session = UserSessionLookup.requireUserSession(fragment)
                val postId = fragment.getPostId()
                // The list state starts at the first item with no scroll offset, so each new model
                // begins at the top of the thread.
                val lazyListState = LazyListState(0, 0)
                return CommentListViewModel(session, postId, lazyListState)
            }
            3 -> {
                return fragment.bottomInset
            }
            4 -> {
                val scope = fragment.viewLifecycleOwner.lifecycleScope
                val session = UserSessionLookup.requireUserSession(fragment)
                val ctx = fragment.requireContext()
                val nav = createNavigator(fragment)
                val source = SourceMapping(FeedType.COMMENT_THREAD)
                val adapter = FunctionReferenceAdapter(20, fragment.lifecycleHelper)
                // Both callbacks take an Int: kind 1 gives haptic feedback and kind 2 shows a
                // snackbar.
                val onReadConfirmed = PostDetailCallback(fragment, 1)
                val onError = PostDetailCallback(fragment, 2)
                return CommentActionHandler(scope, session, ctx, nav, source, adapter as Function1<Any, Unit>, onReadConfirmed, onError)
            }
            5 -> {
                val source = fragment.userSessionLazy.value as SourceMapping
                val post = fragment.topBarState.value as UserContentPost?
                val ctx = post?.impressionExtra
                return PostInteractionContext(source, ctx)
            }
            6 -> {
                // The handler is kept for the fragment's life (snackbarHostLazy), so it takes the
                // fragment's scope, not the scope of the view it was first made for.
                val scope = fragment.lifecycleScope
                val session = UserSessionLookup.requireUserSession(fragment)
                val nav = createNavigator(fragment)
                val ctx = fragment.requireContext()
                val postInteractionContext = fragment.bottomBarState.value as PostInteractionContext
                // Kind 3 takes an ApiError, kind 4 an Int for haptic feedback and kind 5 an Int
                // for a snackbar.
                val onReadConfirmed = PostDetailCallback(fragment, 3)
                val onError = PostDetailCallback(fragment, 4)
                val onSnackbar = PostDetailCallback(fragment, 5)
                return PostActionHandler(scope, session, ctx, nav, postInteractionContext, onReadConfirmed, onError, onSnackbar)
            }
            7 -> {
                return findPost()
            }
            8 -> {
                return findPost()
            }
            else -> {
                val bundle = fragment.requireArguments()
                val parcel = ResourceResolver.readParcelable(bundle, "source", SourceMapping::class.java)
                // The non-null assertion throws if the arguments bundle lacks a "source"
                // parcelable, so the fragment must be created with one.
                return parcel!!
            }
        }
    }

    fun findPost(): UserContentPost? {
        when (kind) {
            7 -> {
                return fragment.topBarState.value as UserContentPost?
            }
            else -> {
                val session = UserSessionLookup.requireUserSession(fragment)
                val ctx = session.holder
                val userPosts = ctx.userPosts
                val storage = userPosts.stateStorage
                val postId = fragment.getPostId()
                // This is null when the session store holds no state for this post id, which the
                // nullable cast allows.
                val contentState = storage.get(postId)
                return contentState as UserContentPost?
            }
        }
    }
}
