/*
 * Composables that draw one article comment: the author's avatar and name line, an optional link
 * to the article, caller-supplied body and footer slots, an upvote column and a long-press action
 * menu. CommentItem owns the only menu state. A long press on the row opens the menu, and so does
 * the callback it passes into the commentInteractionRow slot. Dismissing the menu closes it, and
 * each menu action closes it before forwarding to the caller. CommentText fits the commentContent
 * slot. CommentInteractionRow's onClickMenu parameter matches the shape of the
 * commentInteractionRow slot.
 */
package app.comments

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.models.User
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.widgets.ButtonSize as AvatarSize
import app.ui.widgets.UserAvatar
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.theme.AppTextStyles
import app.ui.widgets.parseMentions
import app.users.displayName
import formatting.timeAgo
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import java.util.Date

val MinRowHeight = 40.dp

@Composable
fun CommentItem(
    comment: ArticleComment,
    user: User,
    isOwnComment: Boolean,
    onUserClick: (() -> Unit)?,
    commentContent: @Composable () -> Unit,
    commentInteractionRow: @Composable (onClickMenu: () -> Unit) -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    article: Article? = null,
    onArticleClick: (Article) -> Unit = {},
    currentUser: User? = null,
    onClickEdit: () -> Unit,
    onClickDelete: () -> Unit,
    onClickReport: () -> Unit,
    onClickUpvote: () -> Unit,
    onClickDownvote: () -> Unit,
) {
    // Each CommentItem keeps its own menu state in remember. Both ways of opening the menu write
    // this flag, so they share one dropdown.
    var menuExpanded by remember { mutableStateOf(false) }
    // The long-press detector covers the whole row, avatar and vote column included. The press
    // callback is a no-op.
    Row(
        modifier = modifier.longPressable(
            onLongPress = { menuExpanded = true },
            onPress = {},
        ),
    ) {
        // The avatar gets a click handler only when onUserClick is non-null. The wrapping lambda
        // turns the nullable function into the nullable onClick the avatar expects.
        UserAvatar(
            user.id,
            AvatarSize.Medium,
            Modifier.size(32.dp),
            onClick = if (onUserClick != null) { { onUserClick() } } else null,
        )
        Spacer(Modifier.width(12.dp))
        // Weight 1 gives this column all the width that is left after the 32dp avatar, the 12dp
        // and 8dp spacers and the 32dp vote column.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // currentUser is passed into CommentHeader's replyingTo parameter, so the header shows
            // that user after a separator whenever one is supplied.
            CommentHeader(user, onUserClick, currentUser, subtitle)
            if (article != null) {
                Spacer(Modifier.height(4.dp))
                ArticleLink(article) { onArticleClick(article) }
                Spacer(Modifier.height(4.dp))
            }
            commentContent()
            Spacer(Modifier.height(6.dp))
            // The slot receives a callback that opens the same dropdown as the long press.
            commentInteractionRow { menuExpanded = true }
        }
        Spacer(Modifier.width(8.dp))
        Column(
            modifier = Modifier.width(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Tapping upvote only forwards to the caller. The count below is read from
            // comment.voteSum, so it changes only when the caller supplies an updated comment.
            IconButton(onClick = onClickUpvote) {
                Icon(Icons.Default.ThumbUp, contentDescription = null)
            }
            // The upvote count is only shown once there is at least one
            if (comment.voteSum > 0L) {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = comment.voteSum.toString(),
                    color = LocalAppColors.current.secondaryText,
                    style = AppTextStyles.captionRegular,
                )
            }
        }
        DropdownMenu(
            expanded = menuExpanded,
            onDismissRequest = { menuExpanded = false },
        ) {
            // Every action resets menuExpanded before calling the caller's handler, so the menu
            // does not stay open behind an edit dialog or a deletion.
            CommentActionsMenu(
                isOwnComment = isOwnComment,
                onClickEdit = {
                    menuExpanded = false
                    onClickEdit()
                },
                onClickDelete = {
                    menuExpanded = false
                    onClickDelete()
                },
                onClickReport = {
                    menuExpanded = false
                    onClickReport()
                },
                onClickDownvote = {
                    menuExpanded = false
                    onClickDownvote()
                },
            )
        }
    }
}

@Composable
fun CommentActionsMenu(
    isOwnComment: Boolean,
    onClickEdit: () -> Unit,
    onClickDelete: () -> Unit,
    onClickReport: () -> Unit,
    onClickDownvote: () -> Unit,
) {
    // Either branch shows exactly two items: edit and delete for the author, dislike and report
    // for everyone else.
    Column {
        // Authors can edit or remove their comment, others can dislike or report it
        if (isOwnComment) {
            PopupMenuItem(
                stringResource(R.string.edit),
                painterResource(R.drawable.edit_2),
                Modifier.clickable(onClick = onClickEdit),
            )
            PopupMenuItem(
                stringResource(R.string.article_comments_menu_remove_comment),
                painterResource(R.drawable.trash),
                Modifier.clickable(onClick = onClickDelete),
            )
        } else {
            PopupMenuItem(
                stringResource(R.string.dislike),
                painterResource(R.drawable.thumbs_down),
                Modifier.clickable(onClick = onClickDownvote),
            )
            PopupMenuItem(
                stringResource(R.string.report),
                painterResource(R.drawable.flag),
                Modifier.clickable(onClick = onClickReport),
            )
        }
    }
}

@Composable
fun CommentText(comment: ArticleComment) {
    Column {
        Spacer(Modifier.height(2.dp))
        // Copying the property into a local val lets the null check smart-cast it. Kotlin cannot
        // smart-cast a property declared in another module.
        val quote = comment.quote
        if (quote != null) {
            // The quote sits 12dp to the right of its bar, and the comment text follows below it.
            QuoteBlock(spacing = 12.dp) {
                Text(text = quote)
            }
        }
        Spacer(Modifier.height(2.dp))
        // The body goes through RichText so that mention markup is not shown raw.
        RichText(
            text = comment.text,
            color = LocalAppColors.current.primaryText,
            style = AppTextStyles.bodyMedium,
        )
    }
}

@Composable
fun ArticleLink(
    article: Article,
    action: () -> Unit,
) {
    Row(
        modifier = Modifier.clickable(onClick = action),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The link icon is as tall as the current text size
        val iconSize = with(LocalDensity.current) { LocalTextStyle.current.fontSize.toDp() }
        // The size follows the font scale. For example, 14sp becomes 14dp at a font scale of 1.0
        // and 18.2dp at 1.3.
        Icon(
            painter = painterResource(R.drawable.link),
            contentDescription = stringResource(R.string.icon_content_description_link),
            modifier = Modifier.size(iconSize),
        )
        Spacer(Modifier.width(4.dp))
        // A long article title is cut to one line with an ellipsis instead of pushing the comment
        // body down.
        Text(
            text = article.title,
            color = LocalAppColors.current.accent,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTextStyles.labelMedium,
        )
    }
}

@Composable
fun CommentInteractionRow(
    replyCount: Int,
    createdAt: Date,
    onClickReply: () -> Unit,
    onClickMenu: () -> Unit,
) {
    // Keyed on createdAt, the relative text is computed once per Date and is not refreshed while
    // the same date stays in place.
    val createdAtText = remember(createdAt) { createdAt.timeAgo() }
    // The date text and the menu icon take their colour from LocalContentColor, so they use the
    // secondary text colour without setting it themselves.
    CompositionLocalProvider(LocalContentColor provides LocalAppColors.current.secondaryText) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = createdAtText)
            Spacer(Modifier.width(8.dp))
            TextButton(onClick = onClickReply) {
                // The reply count is shown as a bare number, including 0.
                Text(text = replyCount.toString())
            }
            // This weighted spacer pushes the menu button to the end of the row.
            Spacer(Modifier.weight(1f))
            IconButton(onClick = onClickMenu) {
                Icon(Icons.Default.MoreVert, contentDescription = null)
            }
        }
    }
}

/** The author line over a comment: the author's name (tappable when onUserClick is given), the user replied to, and an optional subtitle. */
@Composable
private fun CommentHeader(user: User, onUserClick: (() -> Unit)?, replyingTo: User?, subtitle: String?) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // displayName() may return null, and then the name text is empty.
        Text(
            text = user.displayName() ?: "",
            color = LocalAppColors.current.primaryText,
            style = AppTextStyles.captionBold,
            modifier = if (onUserClick != null) Modifier.clickable(onClick = onUserClick) else Modifier,
        )
        if (replyingTo != null) {
            // Only the replied-to part is cut to one line with an ellipsis. The author's name has
            // no line limit.
            Text(
                text = " \u25B8 " + (replyingTo.displayName() ?: ""),
                color = LocalAppColors.current.secondaryText,
                style = AppTextStyles.captionRegular,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
    // The subtitle is emitted after the Row, into the caller's Column, so it appears on its own
    // line under the name.
    if (subtitle != null) {
        Text(text = subtitle, color = LocalAppColors.current.secondaryText, style = AppTextStyles.captionRegular)
    }
}

/** Calls onLongPress on a long press and onPress when a press starts. */
private fun Modifier.longPressable(onLongPress: () -> Unit, onPress: () -> Unit): Modifier =
    pointerInput(onLongPress, onPress) {
        // Keying pointerInput on both callbacks restarts the detector whenever either lambda
        // instance changes, so it never calls an outdated one.
        detectTapGestures(onLongPress = { onLongPress() }, onPress = { onPress() })
    }

/** One row of a popup menu: an icon and its label. */
@Composable
private fun PopupMenuItem(text: String, icon: Painter, modifier: Modifier = Modifier) {
    // The caller's modifier comes before the padding, so a clickable passed in covers the padded
    // area as well as the icon and text.
    Row(modifier.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(painter = icon, contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(12.dp))
        Text(text = text)
    }
}

/** A quote: a thin bar at the start, then content after spacing. */
@Composable
private fun QuoteBlock(spacing: Dp, content: @Composable () -> Unit) {
    // IntrinsicSize.Min fixes the row's height to its content. Without it, fillMaxHeight would
    // stretch the bar to the full height the parent allows.
    Row(Modifier.height(IntrinsicSize.Min)) {
        Box(Modifier.width(2.dp).fillMaxHeight().background(LocalAppColors.current.border))
        Spacer(Modifier.width(spacing))
        content()
    }
}

/** A comment's text with its @[id:name] mentions shown as names. */
@Composable
private fun RichText(text: String, color: Color, style: TextStyle) {
    // Only the transformed text from parseMentions is drawn. Any other result it returns is
    // ignored here.
    Text(text = parseMentions(text).transformedText, color = color, style = style)
}
