package app.reading.ui

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.models.User
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Divider
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.comments.CommentsDelegate
import app.feed3.CommentsSectionViewModel
import app.feed.article.ArticleCard
import app.feed.article.tappable
import app.lists.entryItems
import app.markdown.MarkdownText
import app.panels.ActionPanel
import app.search.ComposeFunction3
import app.session2.DeviceSession
import app.session.LocalUserSession
import app.session2.UserSession
import app.thread.CommentItem
import app.thread.CommentReplies
import app.thread.CommentText
import app.ui.compose.LoadMoreEffect
import app.ui.compose.feedPadding
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.verification.VerificationCodeContent
import app.verification.isVerificationCodeComplete
import app.verification.submitVerificationCode

@JvmField
val emptyArray: Array<Any> = arrayOf()

@Composable
fun entryList(
    entries: List<Any>,
    relatedEntries: List<Any>,
    listState: LazyListState,
    isLoading: Boolean,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier,
    entryContent: ComposeFunction3,
    headerContent: (@Composable () -> Unit)? = null,
    padding: PaddingValues = PaddingValues(bottom = 20.dp),
) {
    // The effect watches the same list state the LazyColumn scrolls, so both must get the same
    // listState.
    LoadMoreEffect(listState, onLoadMore = onLoadMore)
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = padding,
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        entryItems(headerContent, entries, isLoading, relatedEntries, entryContent)
    }
}

@Composable
fun articleItem(
    article: Article,
    modifier: Modifier = Modifier,
) {
    val labelLarge = LocalAppTypography.current.labelLarge
    // Title line height follows the font size
    val textStyle: TextStyle = remember(labelLarge) { labelLarge.copy(lineHeight = labelLarge.fontSize) }
    Column(modifier = modifier) {
        ArticleCard(article, isCompact = false)
        Spacer(Modifier.height(4.dp))
        Text(
            article.title,
            maxLines = 3,
            style = textStyle,
        )
    }
}

@Composable
fun phoneVerification(
    phoneNumber: String,
    deviceSession: DeviceSession,
    onFinish: () -> Unit,
    onClickReenterPhoneNumber: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusRequester = remember { FocusRequester() }
    val scope = rememberCoroutineScope()
    val userSession = LocalUserSession.current
    // The typed code, the submitting flag and the error last only while this composable stays in
    // composition.
    val code = remember { mutableStateOf("") }
    val isSubmitting = remember { mutableStateOf(false) }
    // Readers recompose only when completeness flips, not on every digit typed into the code.
    val isCodeComplete = remember { derivedStateOf { isVerificationCodeComplete(code.value) } }
    val error = remember { mutableStateOf<String?>(null) }
    // The message is resolved here, during composition, because the submit callbacks run later,
    // outside composition, where string resources can't be read.
    val errorMessage: String = stringResource(R.string.generic_error_message)
    ActionPanel(
        null,
        error.value,
        isCodeComplete.value,
        isSubmitting.value,
        {
            submitVerificationCode(
                code, scope, deviceSession, userSession, phoneNumber, onFinish, errorMessage, isSubmitting, error,
            )
        },
        modifier,
    ) {
        VerificationCodeContent(
            onClickReenterPhoneNumber, focusRequester, code, scope, deviceSession, userSession, phoneNumber,
            onFinish, errorMessage, isSubmitting, error,
        )
    }
    // Keyed on Unit, this runs once when the panel enters composition, after the FocusRequester is
    // attached, so focus is not taken back on recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun commentsSection(
    userSession: UserSession,
    model: CommentsSectionViewModel,
    delegate: CommentsDelegate,
) {
    // With no comment actions from the delegate, nothing is emitted: no comments, no "view all"
    // link and no divider.
    val handler = delegate.commentActions() ?: return
    Column(
        modifier = Modifier.fillMaxWidth().feedPadding(inset = 0),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        for (comment: ArticleComment in model.comments) {
            val users = userSession.store.users
            // Every shown comment's author must already be in the store's users by id, or this
            // line throws.
            val user: User = users.usersById[comment.userId]!!
            // This flag depends only on the stored current user's id, so it is the same for every
            // comment by that user.
            val isCurrentUser = comment.userId == userSession.store.currentUser.id
            Column {
                CommentItem(
                    comment, user, isCurrentUser,
                    { handler.openProfile(user) },
                    { CommentText(comment) },
                    { CommentReplies(comment, handler, model) },
                    onLinkClick = handler::openLink,
                    onReply = { handler.reply(comment) },
                    onLike = { handler.like(comment) },
                    onEdit = { handler.edit(comment) },
                    onDelete = { handler.delete(comment) },
                    onReport = { handler.report(comment) },
                )
            }
        }
        // Link to the comments that are not shown in this section
        val remaining = model.totalCount - model.comments.size
        // For example, totalCount 12 with 3 comments shown gives a link for 9 more. Zero or a
        // negative difference shows no link.
        if (remaining > 0) {
            Column(modifier = Modifier.height(24.dp).padding(start = 44.dp)) {
                // The remaining count is passed twice: once to pick the plural form and once as
                // the format argument.
                Text(
                    pluralStringResource(R.plurals.article_comments_feed_view_all, remaining, remaining),
                    modifier = Modifier.tappable(onClick = { delegate.viewAllComments(model) }),
                    color = LocalAppColors.current.linkColor,
                    style = LocalAppTypography.current.linkText,
                )
            }
        }
        Divider(color = colorResource(R.color.feed_divider), thickness = 0.dp)
    }
}
