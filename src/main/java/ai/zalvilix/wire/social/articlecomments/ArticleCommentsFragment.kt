/*
 * Shows a pull-to-refresh list of comments with an input bar for posting comments or replies. When
 * the subject is expanded in a bottom sheet and an article is available, it also lays an article
 * preview panel over the list, and that panel fades and shifts with the sheet. The subject, the
 * article, the pager and several derived values come from CommentsFragmentAction calls whose
 * results are cast to their types. Compose state fields such as replyTargetId, isPosting,
 * sheetExpansion and sheetOffsetPx are shared between the lifecycle callbacks, the posting
 * coroutine and the composables. onViewCreated builds the CommentActionHandler that comment rows
 * dereference with !!, and onDestroyView clears it. onResume and onPause add and remove the bottom
 * sheet callback.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package ai.zalvilix.wire.social.articlecomments

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.responses.SubjectCommentCreateResponse
import analytics.ConfigSource
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.compose.ui.unit.IntOffset
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.comments.LoadCommentsCoroutine
import app.comments.ArticleCommentsLoadAction
import app.comments.ArticleCommentsPager
import app.comments.ArticleCommentsScreenArgs
import app.comments.BottomSheetSlideCallback
import app.comments.CommentActionHandler
import app.comments.CommentActionRunner
import app.comments.CommentBody
import app.ui3.CommentComposables
import app.comments.CommentErrorSnackbar
import app.comments.CommentReplyButton
import app.comments.CommentRowItem
import app.comments.CommentSubject
import app.comments.CommentsFragmentAction
import app.comments.CommentsRefreshLambda
import app.comments.DebouncedLoadJob
import app.comments.DeferredAction
import app.ui3.showFragmentResourceToast
import app.comments.ScrimDrawer
import app.comments.PostState as WireSubject
import app.comments.EmptyState
import app.enums.ContentKind
import app.enums.FeedType
import app.comments.InputAction
import app.feed.dpToPx
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.compose.lambdas.GridContentLambda
import app.comments.CommentList
import app.reading.ui.getBottomSheetBehavior as findBottomSheetBehavior
import app.comments.MenuItemListener
import app.callbacks3.createNavigator
import app.lambdas2.WireApi.Companion.createSubjectComment as createComment
import app.comments.SendCommentAction
import app.network.Failure
import app.network.Success
import app.session2.requireUserSession as userSession
import app.session2.isGuest
import app.comments.SheetDragTracker
import app.ui.theme.SocialActionButton.SocialActionButton as WireTheme
import app.host.findToolbar
import app.comments.ArticleCard
import app.comments.ArticlePreview
import app.ui.noRippleClickable
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState as titleHost
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import app.network.ApiError
import app.comments.CommentInputBar
import app.comments.DragHandle
import app.comments.SectionDivider
import app.comments.fadingBottomEdge

/**
 * Shows the comments of an article or the replies to a comment, optionally next to the article
 * when the screen is shown expanded in a bottom sheet.
 */
class ArticleCommentsFragment : WireComposeFragment(), ConfigSource {

    /**
     * A fixed identifier that is the same for every subject; the visible toolbar title is set
     * separately in onViewReady.
     */
    override fun getTitle(): String = "article_comments_list"

    /**
     * Resolved once, on first access, without synchronization, so it must only be read from one
     * thread. If the action returns another type, the cast throws a ClassCastException at that
     * first read.
     */
    val subject: WireSubject by lazy(LazyThreadSafetyMode.NONE) { CommentsFragmentAction(this, 6)() as WireSubject }

    /**
     * Recomputed whenever Compose state read inside the action changes. A null value makes Content
     * fall back to the plain layout and gives CommentsList no header.
     */
    internal val articleStateForPreview: Article? by derivedStateOf { CommentsFragmentAction(this, 7)() as Article? }

    /**
     * Created once on first access, with the same single-thread rule as subject; it supplies
     * refresh state, paging state, reply ids and posted ids.
     */
    val commentsViewModel: ArticleCommentsPager by lazy(LazyThreadSafetyMode.NONE) { CommentsFragmentAction(this, 10)() as ArticleCommentsPager }

    /**
     * When true, CommentsWithInput covers the input bar with a transparent click catcher, so taps
     * run action 5 instead of reaching the field.
     */
    val isInputBlocked: Boolean by derivedStateOf { CommentsFragmentAction(this, 9)() as Boolean }

    /**
     * Set in onViewCreated and nulled in onDestroyView. ArticleHeader and CommentItem dereference
     * it with !!, so they must only compose while the view exists.
     */
    internal var commentsController: CommentActionHandler? = null

    /**
     * Starts as 56 dp converted to pixels and rounded to the nearest whole pixel.
     */
    internal var toolbarHeightPx: Int = dpToPx(56).roundToInt()

    /**
     * Shows API errors from postComment and from the controller's error callback; its lambda reads
     * a Number from action 8.
     */
    internal val errorHandler = CommentErrorSnackbar(this) { CommentsFragmentAction(this, 8)() as Number }

    /**
     * The comment id a new post replies to; null posts a top-level comment on the subject.
     * onCreate seeds it for comment subjects, and a successful post on an article subject clears
     * it.
     */
    internal var replyTargetId by mutableStateOf<String?>(null)

    internal val replyTargetComment: ArticleComment? by derivedStateOf { CommentsFragmentAction(this, 11)() as ArticleComment? }

    internal val replyPlaceholderText: String by derivedStateOf { (CommentsFragmentAction(this, 12)() as String?) ?: "" }

    /**
     * True only while postComment runs, and passed to CommentInputBar so the bar can reflect the
     * pending send.
     */
    internal var isPosting by mutableStateOf(false)

    /**
     * Assigned only in onResume when subject.isExpanded. The expanded layout's close callback
     * reads it, and that layout is only shown under the same condition.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * Used as the article panel's alpha and as the 0.5 threshold for scrim clicks. Starting at 1
     * means that, before any update, the panel is fully opaque and the scrim accepts clicks.
     */
    internal var sheetExpansion by mutableFloatStateOf(1f)

    /**
     * Read inside the offset lambda of ArticlePanel, so a change only moves the panel during
     * layout and does not recompose it.
     */
    internal var sheetOffsetPx by mutableIntStateOf(0)

    /** Measured height of the comment input bar; the error snackbar sits above it. */
    internal var commentComposerHeightPx by mutableIntStateOf(0)

    /** Run and cleared on every pause, e.g. to drop callbacks added in onResume. */
    internal val onPauseActions: MutableList<() -> Unit> = mutableListOf()

    internal val standaloneReplyText = MutableStateFlow("")

    /**
     * Draws the root comment with its hidden-reply count and any foreign article, then draws each
     * displayed reply indented with 20 dp above it. Replies use the defaults, so they show no
     * count and no article.
     */
    @Composable
    private fun CommentThread(row: CommentRowItem, onReplyToComment: (ArticleComment) -> Unit) {
        Column {
            CommentItem(row.comment, onReplyToComment, row.index, row.article)
            Column(Modifier.padding(start = CommentComposables.indent)) {
                for (reply in row.displayedReplies as List<ArticleComment>) {
                    Spacer(Modifier.height(20.dp))
                    CommentItem(reply, onReplyToComment)
                }
            }
        }
    }

    /**
     * The card's open action goes through commentsController!!. Any subject other than the two
     * known kinds throws when first remembered, and the result is recomputed only when subject
     * changes.
     */
    @Composable
    private fun ArticleHeader(article: Article) {
        val isCommentSubject = remember(subject) {
            when (subject) {
                is ArticleCommentsScreenArgs -> false
                is CommentSubject -> true
                else -> error("Unknown comments subject: $subject")
            }
        }
        Column {
            ArticleCard(
                article,
                isCommentSubject,
                { commentsController!!.openArticle(article) },
                CommentsFragmentAction(this@ArticleCommentsFragment, 2)::runAction,
            )
            SectionDivider(12)
        }
    }

    /**
     * Stacks two layers in a Box. The first is the drag handle plus the content, covered by a
     * scrim. The second is the article panel, which fills the Box, is aligned to the bottom, and
     * reports its size changes to GridContentLambda together with a 20 dp offset in pixels.
     */
    @Composable
    private fun ExpandedCommentsLayout(article: Article, onClose: () -> Unit, content: @Composable () -> Unit) {
        Box {
            Column(Modifier.fillMaxWidth()) {
                DragHandle(Modifier.align(Alignment.CenterHorizontally).padding(vertical = 8.dp))
                Box {
                    content()
                    Scrim(CommentsFragmentAction(this@ArticleCommentsFragment, 3)::runAction, Modifier.matchParentSize())
                }
            }
            // toInt truncates rather than rounds: at density 2.625, 20 dp is 52.5 px and becomes
            // 52.
            val panelOffsetPx = with(LocalDensity.current) { 20.dp.toPx() }.toInt()
            ArticlePanel(
                Modifier.fillMaxSize().align(Alignment.BottomCenter).onSizeChanged(
                    { GridContentLambda(this@ArticleCommentsFragment, panelOffsetPx, 2).invoke(it) },
                ),
            ) {
                ArticlePreview(article, onClose)
            }
        }
    }

    /**
     * The default FocusRequester is remembered at the call site. The same instance goes to the
     * list's reply action, the input bar and its send action, so all three act on one text field.
     */
    @Composable
    private fun CommentsWithInput(focusRequester: FocusRequester = remember { FocusRequester() }) {
        val scope = rememberCoroutineScope()
        val isArticleSubject = remember(subject) {
            when (subject) {
                is ArticleCommentsScreenArgs -> true
                is CommentSubject -> false
                else -> error("Unknown comments subject: $subject")
            }
        }
        Column {
            // weight(1f) gives the list all height left over after the input bar is measured, and
            // the fading edge is drawn at the list's bottom.
            Box(Modifier.weight(1f).fadingBottomEdge()) {
                CommentsList(
                    CommentsRefreshLambda(scope, this@ArticleCommentsFragment, 0)::launchJob,
                    InputAction(this@ArticleCommentsFragment, 22, focusRequester),
                )
            }
            // Guests get no input bar
            if (!userSession().isGuest) {
                // Writing the height on every global positioning keeps the snackbar offset correct
                // when the bar grows with multi-line text.
                Box(Modifier.onGloballyPositioned { commentComposerHeightPx = it.size.height }) {
                    // Survives recompositions but not leaving composition, so a draft is dropped
                    // if this bar is removed.
                    val textFieldValue = remember { mutableStateOf(TextFieldValue()) }
                    val focusManager = LocalFocusManager.current
                    // Keyed on Unit, so it starts once when the bar enters composition and is
                    // cancelled when the bar leaves.
                    LaunchedEffect(Unit, block = DebouncedLoadJob(this@ArticleCommentsFragment))
                    CommentInputBar(
                        textFieldValue.value,
                        InputAction(this@ArticleCommentsFragment, 23, textFieldValue),
                        isPosting,
                        replyPlaceholderText,
                        isArticleSubject,
                        SendCommentAction(this@ArticleCommentsFragment, scope, focusManager, focusRequester, textFieldValue, 1),
                        CommentsFragmentAction(this@ArticleCommentsFragment, 4)::runAction,
                        focusRequester,
                    )
                    if (isInputBlocked) {
                        Box(
                            Modifier.matchParentSize()
                                .noRippleClickable(onClick = CommentsFragmentAction(this@ArticleCommentsFragment, 5)::runAction),
                        )
                    }
                }
            }
        }
    }

    /**
     * Refresh is always enabled. The indicator reads the pager's refreshing flag directly, so it
     * follows loads started from anywhere, not only from pulls.
     */
    @Composable
    private fun RefreshableContent(pullRefreshState: PullRefreshState, content: @Composable () -> Unit) {
        Box(Modifier.fillMaxWidth().pullRefresh(pullRefreshState, true)) {
            content()
            PullRefreshIndicator(commentsViewModel.refreshing(), pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }

    /**
     * Returns true only when createSubjectComment yields Success; a result that is neither Success
     * nor Failure returns false without showing anything. The finally block resets isPosting even
     * when the call throws or the coroutine is cancelled.
     */
    internal suspend fun postComment(text: String): Boolean {
        isPosting = true
        try {
        val session = userSession()
        val subjectId = subject.subjectId
        val subjectType = subject.subjectType
        val replyTarget = replyTargetId
        // Replies go into the thread of the comment being replied to
        val rootCommentId = replyTargetComment?.rootCommentID ?: replyTargetId
        val result = createComment(
            session,
            subjectId,
            subjectType,
            text,
            rootCommentId = rootCommentId,
            replyId = replyTarget,
        )
        if (result is Success) {
            val response = result.value as SubjectCommentCreateResponse
            // Recording the new id in postedCommentIds lets the pager tell comments the user just
            // posted apart from loaded ones.
            commentsViewModel.postedCommentIds.add(response.comment.id)
            // Article subjects go back to top-level posting after a send, while comment subjects
            // keep replying in the same thread.
            when (subject) {
                is ArticleCommentsScreenArgs -> replyTargetId = null
                is CommentSubject -> Unit
                else -> Unit
            }
        }
        if (result is Failure) {
            errorHandler.showError(result.error)
        }
        return result is Success
        } finally {
            isPosting = false
        }
    }

    /**
     * Each reply id is looked up again in the session's comment store, so the row uses the stored
     * version and drops ids that are no longer there. Article subjects show no replies inline, so
     * every reply counts as hidden: three replies give zero shown and three hidden. Comment
     * subjects show all replies with zero hidden.
     */
    internal fun toCommentRows(comments: List<ArticleComment>): List<CommentRowItem> =
        comments.map { comment ->
            // Replies are read back from the session's comment store, so edits show and removed ones drop out.
            val allReplies = (commentsViewModel.repliesByCommentId.value[comment.id] ?: emptyList())
                .mapNotNull { userSession().holder.articleComments[it.id] }
            val shownReplies = when (subject) {
                is ArticleCommentsScreenArgs -> emptyList()
                is CommentSubject -> allReplies
                else -> error("Unknown comments subject: $subject")
            }
            // Comments on another article than the subject show that article
            val article = if (subject.subjectType == ContentKind.ARTICLE) {
                val subjectId = subject.subjectId
                val commentSubjectId = comment.subjectID
                if (commentSubjectId != subjectId) {
                    userSession().holder.articles[commentSubjectId]
                } else {
                    null
                }
            } else {
                null
            }
            CommentRowItem(comment, shownReplies, allReplies.size - shownReplies.size, article)
        }

    /**
     * Only non-expanded screens set a title: on the toolbar together with its menu and listener,
     * and on the bottom sheet host if one exists. Navigation is hidden in both cases.
     */
    override fun onViewReady() {
        if (!subject.isExpanded) {
            val title = when (subject) {
                is ArticleCommentsScreenArgs -> getString(R.string.comments_title)
                is CommentSubject -> getString(R.string.comments_replies_title)
                else -> error("Unknown comments subject: $subject")
            }
            val toolbar: MaterialToolbar? = findToolbar()
            if (toolbar != null) {
                toolbar.title = title
                toolbar.inflateMenu(R.menu.comment_list_menu)
                toolbar.setOnMenuItemClickListener(MenuItemListener(12, this))
            }
            titleHost()?.setTitle(title)
        }
        setNavigationVisible(false)
    }

    /**
     * The refresh coroutine runs in the fragment's lifecycleScope, not the view's. The expanded
     * layout needs both isExpanded and a non-null article; otherwise the plain layout is used with
     * the same refreshable content. Closing hides the bottom sheet.
     */
    @Composable
    override fun Content() {
        WireTheme {
            val pullRefreshState = rememberPullRefreshState(
                commentsViewModel.refreshing(),
                onRefresh = { lifecycleScope.launch { LoadCommentsCoroutine(this@ArticleCommentsFragment).run() } },
            )
            val article = articleStateForPreview
            if (subject.isExpanded && article != null) {
                ExpandedCommentsLayout(article, onClose = { bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN }) {
                    RefreshableContent(pullRefreshState) { CommentsWithInput() }
                }
            } else {
                RefreshableContent(pullRefreshState) { CommentsWithInput() }
            }
        }
    }

    /**
     * Throws if the author is missing from the session's users, or if the controller was cleared.
     * Edit, delete, report, upvote and downvote each get a CommentActionRunner bound to this
     * comment with its own action code.
     */
    @Composable
    fun CommentItem(
        comment: ArticleComment,
        onReplyToComment: (ArticleComment) -> Unit,
        hiddenReplyCount: Int = 0,
        article: Article? = null,
    ) {
        val user: User = userSession().holder.users[comment.userID]!!
        // Only replies to a reply name the user replied to
        val repliedToUser: User? = comment.replyingToCommentID
            ?.takeIf { it != comment.rootCommentID }
            ?.let { parentId -> userSession().holder.articleComments[parentId] }
            ?.let { parent -> userSession().holder.users[parent.userID] }
        Column {
            val currentUserId = userSession().holder.currentUser.id
            val isOwnComment = user.id == currentUserId
            val controller = commentsController!!
            app.comments.CommentItem(
                comment,
                user,
                isOwnComment,
                DeferredAction(this@ArticleCommentsFragment, 0, user),
                { CommentBody(comment) },
                { CommentReplyButton(hiddenReplyCount, comment, onReplyToComment) },
                Modifier,
                null,
                article,
                controller::openArticle,
                repliedToUser,
                onClickEdit = CommentActionRunner(this@ArticleCommentsFragment, comment, 3),
                onClickDelete = CommentActionRunner(this@ArticleCommentsFragment, comment, 0),
                onClickReport = CommentActionRunner(this@ArticleCommentsFragment, comment, 2),
                onClickUpvote = CommentActionRunner(this@ArticleCommentsFragment, comment, 1),
                onClickDownvote = CommentActionRunner(this@ArticleCommentsFragment, comment, 4),
            )
        }
    }

    /**
     * The two row lists are remembered derived states, so they only recompute when the state they
     * read changes. The empty state is drawn when both lists are empty and no refresh is running,
     * yet the list is still composed under it. Only comment subjects that have an article get a
     * header.
     */
    @Composable
    fun CommentsList(onLoadMore: () -> Unit, onReplyToComment: (ArticleComment) -> Unit) {
        val comments = remember { derivedStateOf { CommentsFragmentAction(this, 0)() as List<CommentRowItem> } }
        val pendingComments = remember { derivedStateOf { CommentsFragmentAction(this, 1)() as List<CommentRowItem> } }
        if (comments.value.isEmpty() && pendingComments.value.isEmpty() && !commentsViewModel.refreshing()) {
            EmptyState(
                painterResource(R.drawable.comment),
                stringResource(R.string.article_comments_list_empty_title),
                Modifier.fillMaxWidth(),
                stringResource(R.string.article_comments_list_empty_subtitle),
            )
        }
        val article = articleStateForPreview
        val header: (@Composable () -> Unit)? =
            if (subject is CommentSubject && article != null) {
                { ArticleHeader(article) }
            } else {
                null
            }
        CommentList(
            comments.value,
            pendingComments.value,
            commentsViewModel.listState,
            commentsViewModel.loadingMore(),
            onLoadMore,
            Modifier.fillMaxWidth(),
            { row -> CommentThread(row, onReplyToComment) },
            header,
        )
    }

    /**
     * The tint alpha is 9 percent in dark theme and 14 percent in light theme. The scrim only
     * takes clicks while sheetExpansion is above 0.5, so a sheet dragged below half lets taps fall
     * through.
     */
    @Composable
    fun Scrim(onClick: () -> Unit, modifier: Modifier = Modifier, color: Color = colorResource(R.color.background)) {
        // Opacity in percent
        val alphaPercent = if (isSystemInDarkTheme()) 9 else 14
        Box(
            modifier.fillMaxWidth()
                .drawBehind(ScrimDrawer(color, this, alphaPercent))
                .then(if (sheetExpansion > 0.5f) Modifier.clickable(onClick = onClick) else Modifier),
        )
    }

    /**
     * The outer Box moves by sheetOffsetPx and the inner Box fades with sheetExpansion, so the
     * panel slides and fades as the sheet moves.
     */
    @Composable
    fun ArticlePanel(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
        Box(modifier.offset { IntOffset(0, sheetOffsetPx) }) {
            Box(Modifier.alpha(sheetExpansion)) {
                content()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copying the delegated property into a local lets the is-check smart-cast it, which a
        // delegated property does not allow. Comment subjects start by replying to the thread
        // root, or to the comment itself when it has no root.
        val subject = subject
        if (subject is CommentSubject) {
            replyTargetId = subject.rootCommentId ?: subject.commentId
        }
        // Launched in the fragment's lifecycleScope, so the first load can outlive a destroyed and
        // recreated view.
        lifecycleScope.launch { ArticleCommentsLoadAction(this@ArticleCommentsFragment)() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Prevents the handler, which holds the view's scope and context, from outliving the view.
        commentsController = null
    }

    /**
     * A missing behavior is treated as a hard error. The callback is added on every resume and its
     * removal is queued for the next pause, so callbacks do not pile up across resume cycles.
     */
    override fun onResume() {
        super.onResume()
        if (subject.isExpanded) {
            val behavior = findBottomSheetBehavior()
                ?: error("No bottom sheet behavior found. Make sure the fragment is attached to a view hierarchy.")
            val dragTracker = SheetDragTracker(behavior)
            val callback = BottomSheetSlideCallback(this, dragTracker, behavior)
            behavior.addBottomSheetCallback(callback)
            onPauseActions.add { behavior.removeBottomSheetCallback(callback) }
            bottomSheetBehavior = behavior
        }
    }

    override fun onPause() {
        super.onPause()
        // Each action runs once and the list is then cleared, so the next pause does not remove a
        // callback again.
        onPauseActions.forEach { it() }
        onPauseActions.clear()
    }

    /**
     * The handler runs its work in the view lifecycle scope, so that work ends with the view. Its
     * error callback casts to ApiError, and its other two callbacks trigger haptic feedback and a
     * resource toast.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        val session = userSession()
        val context: Context = requireContext()
        val navigator = createNavigator(this)
        val sourceMapping = SourceMapping(FeedType.COMMENT_THREAD)
        commentsController = CommentActionHandler(
            lifecycleScope,
            session,
            context,
            navigator,
            sourceMapping,
            { error: Any -> errorHandler.showError(error as app.network.ApiError) },
            { _: Any -> view.performHapticFeedback(1) },
            { resId: Any -> showFragmentResourceToast(this, resId as Int, -1) },
        )
    }

    /**
     * For an article subject with id x, this yields subject_id x, subject_type ARTICLE, article_id
     * x and variant article. Comment subjects carry no article_id unless their subject type is
     * ARTICLE.
     */
    override fun getValues(): Map<String, String> = buildMap {
        put("subject_id", subject.subjectId)
        put("subject_type", subject.subjectType.name)
        if (subject.subjectType == ContentKind.ARTICLE) {
            put("article_id", subject.subjectId)
        }
        put(
            "variant",
            when (subject) {
                is ArticleCommentsScreenArgs -> "article"
                is CommentSubject -> "comment"
                else -> error("Unknown comments subject: $subject")
            },
        )
    }
}
