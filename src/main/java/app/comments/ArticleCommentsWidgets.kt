package app.comments

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import formatting.timeAgo
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.nux2.CallbackAdapter
import app.ui.theme.AppTextStyles
import app.ui.theme.LocalAppColors
import app.ui.widgets.MentionTextField
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

// Pieces of the article comments screen (ArticleCommentsFragment) that its callers name and that
// stand nowhere else in the project.

/** The fragment's one-argument callback of [kind] (a CallbackAdapter), typed as the callback its caller takes. */
fun <T> InputAction(fragment: ArticleCommentsFragment, kind: Int, captured: Any?): (T) -> Unit {
    val adapter = CallbackAdapter(fragment, kind, captured)
    return { adapter(it) }
}

/** The comment field at the bottom of the screen: the reply banner (when replying), the field with its hint and the send button. */
@Composable
fun CommentInputBar(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    isPosting: Boolean,
    replyPlaceholder: String,
    isArticleSubject: Boolean,
    onSend: () -> Unit,
    onCancelReply: () -> Unit,
    focusRequester: FocusRequester,
) {
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxWidth().background(colors.background)) {
        SectionDivider(1)
        // On an article the banner names the comment being replied to and can be cancelled.
        if (isArticleSubject && replyPlaceholder.isNotEmpty()) {
            Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(replyPlaceholder, Modifier.weight(1f), color = colors.secondaryText, style = AppTextStyles.captionRegular, maxLines = 1, overflow = TextOverflow.Ellipsis)
                CloseButton(onCancelReply)
            }
        }
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f).clip(RoundedCornerShape(18.dp)).background(colors.inputBackground).padding(horizontal = 12.dp, vertical = 8.dp)) {
                MentionTextField(value, onValueChange, null, true) {
                    if (value.text.isEmpty()) {
                        Text(replyPlaceholder.ifEmpty { stringResource(R.string.reply) }, color = colors.placeholder, style = AppTextStyles.bodyMedium)
                    }
                    BasicTextField(
                        value,
                        onValueChange,
                        Modifier.fillMaxWidth().focusRequester(focusRequester),
                        enabled = !isPosting,
                        textStyle = AppTextStyles.bodyMedium.copy(color = colors.primaryText),
                        cursorBrush = SolidColor(colors.accent),
                    )
                }
            }
            Spacer(Modifier.width(8.dp))
            if (isPosting) {
                CircularProgressIndicator(Modifier.size(24.dp), color = colors.accent, strokeWidth = 2.dp)
            } else {
                TextButton(onClick = onSend, enabled = value.text.isNotBlank()) {
                    Text(stringResource(R.string.reply), color = colors.accent)
                }
            }
        }
    }
}

/** The grab bar at the top of a bottom sheet. */
@Composable
fun DragHandle(modifier: Modifier = Modifier) {
    Box(modifier.size(36.dp, 4.dp).clip(RoundedCornerShape(2.dp)).background(LocalAppColors.current.border))
}

/** A full-width band of [thicknessDp] dp that parts two sections. */
@Composable
fun SectionDivider(thicknessDp: Int) {
    Box(Modifier.fillMaxWidth().height(thicknessDp.dp).background(LocalAppColors.current.surface))
}

/** Fades the content out over its last 24 dp, so a list runs out softly above what follows it. */
fun Modifier.fadingBottomEdge(): Modifier =
    graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen).drawWithContent {
        drawContent()
        val edge = 24.dp.toPx()
        drawRect(
            Brush.verticalGradient(listOf(Color.Black, Color.Transparent), startY = size.height - edge, endY = size.height),
            blendMode = BlendMode.DstIn,
        )
    }

/** The article a comment thread belongs to, above the thread; on a comment subject it also links to all comments of the article. */
@Composable
fun ArticleCard(article: Article, isCommentSubject: Boolean, onClick: () -> Unit, onOpenAllComments: () -> Unit) {
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(article.source, color = colors.secondaryText, style = AppTextStyles.captionRegular)
        Spacer(Modifier.height(4.dp))
        Text(article.title, color = colors.primaryText, style = AppTextStyles.bodyLarge, maxLines = 3, overflow = TextOverflow.Ellipsis)
        if (isCommentSubject) {
            TextButton(onClick = onOpenAllComments) {
                Text(stringResource(R.string.comments_title), color = colors.accent)
            }
        }
    }
}

/** The article shown below the expanded comments sheet, with a close button. */
@Composable
fun ArticlePreview(article: Article, onClose: () -> Unit) {
    val colors = LocalAppColors.current
    Row(Modifier.fillMaxWidth().background(colors.surface).padding(start = 16.dp, end = 4.dp, top = 8.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(article.source, color = colors.secondaryText, style = AppTextStyles.captionRegular)
            Text(article.title, color = colors.primaryText, style = AppTextStyles.bodyMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
        CloseButton(onClose)
    }
}

/** The centred empty state of a list: an icon, a title and a description. */
@Composable
fun EmptyState(icon: Painter, title: String, modifier: Modifier = Modifier, description: String) {
    val colors = LocalAppColors.current
    Column(modifier.padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Icon(icon, contentDescription = null, Modifier.size(40.dp), tint = colors.secondaryText)
        Text(title, color = colors.primaryText, style = AppTextStyles.headlineMedium, textAlign = TextAlign.Center)
        Text(description, color = colors.secondaryText, style = AppTextStyles.bodyMedium, textAlign = TextAlign.Center)
    }
}

/**
 * The comment list: the optional header, the comments being posted, then the loaded comments and,
 * while the next page loads, a progress row. Nearing the end asks for the next page.
 */
@Composable
fun CommentList(
    comments: List<CommentRowItem>,
    pendingComments: List<CommentRowItem>,
    listState: LazyListState,
    loadingMore: Boolean,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier,
    itemContent: @Composable (CommentRowItem) -> Unit,
    header: (@Composable () -> Unit)? = null,
) {
    LaunchedEffect(listState) {
        snapshotFlow {
            val info = listState.layoutInfo
            val last = info.visibleItemsInfo.lastOrNull()?.index ?: -1
            info.totalItemsCount > 0 && last >= info.totalItemsCount - 3
        }.distinctUntilChanged().filter { it }.collect { onLoadMore() }
    }
    LazyColumn(modifier, listState) {
        if (header != null) {
            item(key = "header") { header() }
        }
        items(pendingComments, key = { "pending-" + it.comment.id }) { row ->
            Box(Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) { itemContent(row) }
        }
        items(comments, key = { it.comment.id }) { row ->
            Box(Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) { itemContent(row) }
        }
        if (loadingMore) {
            item(key = "loading") {
                Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(Modifier.size(24.dp), color = LocalAppColors.current.accent)
                }
            }
        }
    }
}

/** Draws the scrim over the comments: [color] at [alphaPercent] % opacity, scaled by how far the sheet is expanded. */
class ScrimDrawer(
    private val color: Color,
    private val fragment: ArticleCommentsFragment,
    private val alphaPercent: Int,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawRect(color.copy(alpha = alphaPercent / 100f * fragment.sheetExpansion))
    }
}

/** The comment screen's toolbar menu; kind 12: any item reloads the comments from the first page. */
class MenuItemListener(private val kind: Int, private val fragment: ArticleCommentsFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            12 -> {
                fragment.lifecycleScope.launch { fragment.commentsViewModel.loadInitialPage() }
                return true
            }
            else -> throw IllegalStateException("Unknown menu item listener $kind")
        }
    }
}

/**
 * Sends the typed comment (kind 1) through [CommentScrollCoroutine]: it drops the focus, posts the
 * text, and once it is sent empties the field and scrolls to the new comment. Blank text is not sent.
 */
class SendCommentAction(
    private val fragment: ArticleCommentsFragment,
    private val scope: CoroutineScope,
    private val focusManager: FocusManager,
    private val focusRequester: FocusRequester,
    private val textFieldValue: MutableState<TextFieldValue>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val text = textFieldValue.value.text.trim()
        if (text.isEmpty() || fragment.isPosting) return
        scope.launch { CommentScrollCoroutine(focusManager, fragment, text, focusRequester, textFieldValue).run() }
    }
}

/** The bottom sheet's own view (the container that holds the behavior), whose top the slide callback reads; the fragment's view when it sits in no sheet container. */
fun Fragment.SheetDragTracker(behavior: BottomSheetBehavior<*>): View {
    var view: View? = this.view
    while (view != null) {
        if (view.id == R.id.internal_bottom_sheet_container) return view
        view = view.parent as? View
    }
    return requireView()
}

/** The text of a comment under its author line. */
@Composable
fun CommentBody(comment: ArticleComment) = CommentText(comment)

/** Under a comment: its age and the reply button, which names how many replies are hidden. */
@Composable
fun CommentReplyButton(hiddenReplyCount: Int, comment: ArticleComment, onReply: (ArticleComment) -> Unit) {
    val colors = LocalAppColors.current
    val createdAtText = remember(comment.createdAt) { comment.createdAt.timeAgo() }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(createdAtText, color = colors.secondaryText, style = AppTextStyles.captionRegular)
        Spacer(Modifier.width(8.dp))
        TextButton(onClick = { onReply(comment) }) {
            val label = stringResource(R.string.reply)
            // Hidden replies are counted on the button, e.g. "Reply (3)"; none shows just "Reply".
            Text(if (hiddenReplyCount > 0) "$label ($hiddenReplyCount)" else label, color = colors.secondaryText, style = AppTextStyles.captionBold)
        }
    }
}
