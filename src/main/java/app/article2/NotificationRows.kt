package app.article2

import ai.zalvilix.wire.R
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.activityfeed.ActivityFeedItem
import app.activityfeed.ArticleTarget
import app.activityfeed.CommentTarget
import app.activityfeed.UserTarget

/**
 * One notification row: [item]'s message, bold while unread. A tap on the row calls [onClick] and
 * [onNavigate] with its target's kind and id ("user", "comment" or "article"), or [onOpenType] with
 * the kind of a target without an id, and a long press calls [onLongClick]; the other handlers are the row's follow,
 * dismiss and request actions.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ActivityFeedRow(
    item: ActivityFeedItem,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onNavigate: (String, String?) -> Unit,
    onOpenType: (String) -> Unit,
    onFollow: () -> Unit,
    onDismiss: () -> Unit,
    onAccept: (String, String) -> Unit,
    onDecline: (String, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Text(
        item.message,
        modifier.fillMaxWidth().combinedClickable(onLongClick = onLongClick) {
            onClick()
            when (val target = item.target) {
                is UserTarget -> onNavigate("user", target.userId)
                is CommentTarget -> onNavigate("comment", target.commentId)
                is ArticleTarget -> onNavigate("article", target.articleId)
                null -> Unit
                else -> onOpenType(target.javaClass.simpleName)
            }
        }.padding(16.dp),
        fontWeight = if (item.unread) FontWeight.Bold else null,
    )
}

/** A prompt card whose [content] [onDismiss] can close (its close icon, above the content); the card of app.ui.widgets. */
@Composable
fun PromptCard(onDismiss: () -> Unit, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    app.ui.widgets.PromptCard(modifier) {
        Icon(Icons.Default.Close, stringResource(R.string.close), Modifier.align(Alignment.End).clickable(onClick = onDismiss))
        content()
    }
}
