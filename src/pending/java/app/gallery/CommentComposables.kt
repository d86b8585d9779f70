/*
 * Compose building blocks for a user content post and its comment sheet, plus the suspend call
 * that posts a new comment. UserContentPostContent reads the session and derives a guest flag and
 * a loading flag from the view model. It hands ContentLambda and a PostContentLayout built from
 * those flags to CommentSection, which forwards them to a full-width ModalSheet2.
 * ArticleCommentItem resolves a comment's author and reply target from the session's state storage
 * and wires numbered CommentActionRunner callbacks into CommentItem. submitComment records a
 * created comment's ID in the view model's pendingIds and launches a pager sync.
 */
package app.gallery

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.models.responses.SubjectCommentCreateResponse
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.carousel.layout.LazyListState
import app.comments.CommentActionHandler
import app.comments.CommentItem
import app.comments.CommentListViewModel
import app.comments.CommentRowContent
import app.comments.iconPadding
import app.commenteditor.ComposeUtils
import app.enums.ContentKind
import app.feed3.CommentActionRunner
import app.feed3.CommentContentLambda
import app.feed3.UserActionInvoker
import app.feed4.PostActionHandler
import app.lambdas2.WireApi
import app.main.ToggleContentLambda
import app.network.Failure
import app.network.Success
import app.session2.UserSession
import app.session2.UserSessionLookup
import app.share.ShareAndCommentsAction
import app.social.feed.ActionDispatcher
import app.toolbar.ToolbarContentLambda
import app.ui.ComposableRenderer
import app.ui.content.ModalSheet2
import app.ui.stats.CommentAndLikeCounts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ContentLambda
import unnamed.UserFilterAction

/**
 * Horizontal inset shared by the comment rows and the stats column.
 */
internal val contentPadding: Dp = 16.dp
internal val baseModifier: Modifier = Modifier.Companion.padding(top = 12.dp)
/**
 * Same 12 dp top padding as baseModifier, with an extra start inset of iconPadding.
 */
internal val indentedModifier: Modifier = baseModifier.padding(start = iconPadding)

/**
 * Forwards content as the sheet's peekHeight argument and header as its header, colored from
 * R.color.background and the foreground resource.
 */
@Composable
internal fun CommentSection(
    content: @Composable () -> Unit,
    header: @Composable (PaddingValues) -> Unit,
) {
    val foreground = colorResource(R.color.black_or_white_foreground)
    val background = colorResource(R.color.background)

    ModalSheet2(
        modifier = Modifier.Companion.fillMaxWidth(1.0f),
        peekHeight = content,
        containerColor = background,
        contentColor = foreground,
        header = header,
    )
}

@Composable
internal fun ArticleCommentItem(
    comment: ArticleComment,
    actionHandler: CommentActionHandler,
    user: String,
    modifier: Modifier = Modifier.Companion,
    depth: Int = 0,
) {
    val session = UserSessionLookup.localUserSession.current
    val holder = session.holder

    val users = holder.getUsers()
    // The author must already be in the session's user storage: the !! throws when the lookup
    // returns null, so this item can only render after its user is loaded.
    val author = users.stateStorage.get(comment.userID)!! as User
    // The reply author is only looked up when replying to a comment other than the thread root
    val parentComment = comment.replyingToCommentID
        ?.takeIf { it != comment.rootCommentID }
        ?.let { holder.getArticleComments().stateStorage.get(it) as ArticleComment? }
    // Null when the comment is not a nested reply, or when the parent comment or its author is not
    // in storage; in that case no parent author is passed.
    val replyAuthor = parentComment?.let {
        holder.getUsers().stateStorage.get(it.userID) as User?
    }
    val currentUserId = holder.getCurrentUser().userId
    // Compares user IDs, so only comments written by the current user count as the author's own.
    val isAuthor = comment.userID == currentUserId

    CommentItem(
        comment = comment,
        author = author,
        isAuthor = isAuthor,
        isVerified = UserActionInvoker(actionHandler, author, 1),
        isOwnMessage = CommentContentLambda(comment, 3),
        message = CommentRowContent(depth, comment, actionHandler, 1),
        trailing = modifier.padding(horizontal = contentPadding),
        leading = user,
        description = null,
        onBlockUser = ChatController.blockUser,
        parentAuthor = replyAuthor,
        onAdminMenuToggle = CommentActionRunner(actionHandler, comment, 6),
        onImageClick = CommentActionRunner(actionHandler, comment, 7),
        onImageGalleryClick = CommentActionRunner(actionHandler, comment, 8),
        onReplyThreadClick = CommentActionRunner(actionHandler, comment, 9),
        onEditMessage = CommentActionRunner(actionHandler, comment, 10),
    )
}

/**
 * Wraps ShareAndCommentsAction, built from the view model, header, empty state, handler and
 * content string, in a sheet container with 12 dp vertical padding over the given list state.
 */
@Composable
internal fun CommentBottomSheet(
    listState: LazyListState,
    content: String,
    header: @Composable () -> Unit,
    emptyContent: @Composable () -> Unit,
    viewModel: CommentListViewModel,
    postId: CommentActionHandler,
    modifier: Modifier = Modifier.Companion,
) {
    ComposeUtils.sheetContainer(
        modifier = modifier,
        listState = listState,
        contentPadding = PaddingValues(vertical = 12.dp),
        content = ShareAndCommentsAction(viewModel, header, emptyContent, postId, content),
    )
}

@Composable
internal fun UserContentPostStats(post: UserContentPost) {
    Column(
        modifier = Modifier.Companion.padding(horizontal = contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ComposableRenderer.HorizontalSeparator()
        CommentAndLikeCounts(
            commentCount = post.commentCount.toInt(),
            likeCount = post.reactionCount.toInt(),
        )
    }
}

@Composable
internal fun ToggleRow(
    isSelected: FeedDelegate,
    onSelect: () -> Unit,
) {
    // The selected state must hold a Boolean; any other value makes this cast throw.
    val selected = isSelected.selectedState.value as Boolean

    // Keyed on isSelected, so the dispatcher is rebuilt only when a different delegate is passed,
    // not on each recomposition.
    val onToggle = remember(isSelected) {
        ActionDispatcher(8, isSelected)
    }

    val toggleColors = ComposeUtils.toggleColors(selected, onToggle)

    val foreground = colorResource(R.color.black_or_white_foreground)
    val background = colorResource(R.color.background)

    ModalSheet2(
        modifier = Modifier.Companion.fillMaxWidth(1.0f),
        peekHeight = ToolbarContentLambda(onSelect, 4),
        containerColor = background,
        contentColor = foreground,
        header = ToggleContentLambda(
            toggleColors,
            24,
            isSelected,
        ),
    )
}

@Composable
internal fun UserContentPostContent(
    post: UserContentPost,
    bottomPadding: User,
    viewModel: CommentListViewModel,
    listState: FeedDelegate,
    postId: PostActionHandler,
    actionHandler: CommentActionHandler,
    favoriteId: (Any?) -> Unit,
    action: (Any?) -> Unit,
    commentTitle: () -> Unit,
) {
    val session = UserSessionLookup.localUserSession.current
    val coroutineScope = rememberCoroutineScope()
    val emptyListState = ComposeUtils.rememberListState()
    // A current user without an account ID is treated as a guest.
    val isGuest = session.holder.getCurrentUser().accountId == null
    // True only while loading with items already present. Loading with loadedCount 0 gives false,
    // and so does loadedCount 5 with no load running.
    val isLoading = viewModel.isLoading() && viewModel.pager.loadedCount() > 0L

    val actionInvoker = UserFilterAction(coroutineScope, viewModel, listState, 22)
    val toggleColors = ComposeUtils.toggleColors(isLoading, actionInvoker)

    val followRollbackHandler = remember(viewModel) {
        FollowRollbackHandler(viewModel)
    }
    // Keyed on Unit, so the rollback handler starts once when this composable enters composition.
    // It is not restarted when viewModel changes and a new handler is remembered.
    LaunchedEffect(
        Unit,
        followRollbackHandler,
    )

    CommentSection(
        ContentLambda(bottomPadding, post, commentTitle, postId, 15),
        PostContentLayout(
            toggleColors,
            viewModel,
            post,
            emptyListState,
            actionHandler,
            session,
            isGuest,
            postId,
            favoriteId,
            action,
            coroutineScope,
        )
    )
}

/**
 * Posts the comment against the post's ID as user content and returns whether the API result
 * succeeded. The pager sync it launches runs on coroutineScope and may still be pending when this
 * returns.
 */
suspend fun submitComment(
    session: UserSession,
    content: UserContentPost,
    viewModel: CommentListViewModel,
    coroutineScope: CoroutineScope,
    listState: LazyListState,
    actionHandler: CommentActionHandler,
    comment: String,
): Boolean {
    val result = WireApi.createSubjectComment(
        session = session,
        subjectId = content.id,
        kind = ContentKind.USER_CONTENT,
        comment = comment,
    )

    if (result is Success) {
        val data = (result as Success).value as SubjectCommentCreateResponse
        // The new ID is recorded in pendingIds before the sync is launched, so it is already
        // present when PagerSyncCoroutine runs.
        viewModel.pendingIds.add(data.comment.id)
        coroutineScope.launch(block = PagerSyncCoroutine(listState, viewModel))
    }

    if (result is Failure) {
        // Failures are reported to the action handler here; the caller only sees false.
        actionHandler.onApiError((result as Failure).error)
    }

    return result.isSuccess()
}
