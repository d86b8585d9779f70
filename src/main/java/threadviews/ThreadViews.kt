/*
 * Compose pieces of a message thread screen: two titles that delegate to threadHeader and
 * userHeader, a message bubble row, and a notice for request threads. Rows share selection through
 * itemHandler, which holds the id of at most one selected row, so selecting or tapping any row
 * changes what every other row shows. MessageRow reads the user session from
 * LocalUserSessionLookup so that a tap on a reaction chip sends that reaction itself. ThreadNotice
 * reads the same session to find the requester among the cached users.
 */
package threadviews

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.Thread
import ai.zalvilix.wire.models.User
import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.inbox.MessageRowModel
import app.inbox.threadHeader
import app.inbox.userHeader
import app.session2.LocalUserSessionLookup
import app.ui.widgets.ButtonSize
import app.ui.widgets.UserAvatar
import app.users.displayName
import kotlinx.coroutines.CoroutineScope
import messages.sendMessageReaction

/** A thread screen's title: the thread's name (and member count of a group, which opens [onClick]). */
@Composable
fun ThreadTitle(thread: Thread, onClick: (() -> Unit)?) = threadHeader(thread, onClick)

/** A thread screen's title before its thread is known: the other user's name. */
@Composable
fun UserTitle(user: User?) = userHeader(user)

/**
 * One message of a thread: others' messages start with the author's avatar (which opens
 * [onUserClick] with the author's id), the viewer's own stand at the end. A double tap is [onLike]; a long press
 * selects the row in [itemHandler], a tap clears the selection, and the selected row offers React ([onReact]).
 * Under it stand its reactions: a tap adds the viewer's, a long press opens [onReactionLongPress] with the reaction.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MessageRow(
    model: MessageRowModel,
    view: View,
    scope: CoroutineScope,
    listState: LazyListState,
    itemHandler: MutableState<String?>,
    onReactionLongPress: (String) -> Unit = {},
    onLike: () -> Unit = {},
    onReact: () -> Unit = {},
    onUserClick: (String) -> Unit,
) {
    val message = model.message
    // mine decides the side: the viewer's messages align to the end with no avatar or name,
    // others' messages to the start.
    val mine = model.viewerIsAuthor
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
        horizontalArrangement = if (mine) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        // Only others' messages show an avatar, followed by an 8 dp gap before the bubble.
        if (!mine) {
            UserAvatar(model.authorId, ButtonSize.Medium, Modifier.size(24.dp), onClick = { onUserClick(model.authorId) })
            Spacer(Modifier.width(8.dp))
        }
        Column(horizontalAlignment = if (mine) Alignment.End else Alignment.Start) {
            // The author's name appears only in group threads and only above others' messages; a
            // missing display name shows as empty text.
            if (model.isInGroup && !mine) {
                Text(message.user.displayName().orEmpty(), color = colorResource(R.color.secondary_gray), fontSize = 12.sp)
            }
            // A row counts as selected when the shared itemHandler holds its id; since the state
            // holds a single id, at most one row is selected at a time.
            val selected = itemHandler.value == model.id
            // The bubble turns stroke_light while selected. A tap clears any selection, not just
            // this row's; a long press gives haptic feedback and selects this row; a double tap
            // calls onLike.
            Column(
                Modifier
                    .background(colorResource(if (selected) R.color.stroke_light else R.color.extra_light_background_elevated), RoundedCornerShape(16.dp))
                    .combinedClickable(
                        onClick = { itemHandler.value = null },
                        onLongClick = {
                            view.performHapticFeedback(0)
                            itemHandler.value = model.id
                        },
                        onDoubleClick = onLike,
                    )
                    .padding(horizontal = 12.dp, vertical = 8.dp),
            ) {
                // Quote, article title and text each show only when present, in that order, so a
                // bubble may show any subset of the three.
                message.quote?.let { Text(it, color = colorResource(R.color.secondary_gray)) }
                message.article?.let { Text(it.title, color = colorResource(R.color.text)) }
                message.text?.let { Text(it, color = colorResource(R.color.text)) }
            }
            // The chip row appears when there are reactions or the row is selected, so a selected
            // message with no reactions still shows the React chip.
            if (message.reactionsList.isNotEmpty() || selected) {
                // Reaction chips send their reactions through this session rather than through a
                // callback from the caller.
                val session = LocalUserSessionLookup.current
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    // React clears the selection before it calls onReact, so the chip goes away
                    // once it is used.
                    if (selected) {
                        Text(
                            stringResource(R.string.react),
                            Modifier
                                .background(colorResource(R.color.extra_light_background_elevated), RoundedCornerShape(12.dp))
                                .clickable { itemHandler.value = null; onReact() }
                                .padding(horizontal = 8.dp, vertical = 2.dp),
                            fontSize = 13.sp,
                        )
                    }
                    // Each chip shows the reaction and its count, highlighted when the viewer
                    // reacted. A tap enqueues a request that sends that reaction for this message,
                    // with a null callback; a long press passes the reaction string to
                    // onReactionLongPress.
                    for (reaction in message.reactionsList) {
                        Text(
                            "${reaction.reaction} ${reaction.count}",
                            Modifier
                                .background(colorResource(if (reaction.viewerReacted) R.color.stroke_light else R.color.extra_light_background_elevated), RoundedCornerShape(12.dp))
                                .combinedClickable(
                                    onClick = { session.sendMessageReaction(model.messageId, reaction.reaction).enqueue(null) },
                                    onLongClick = { onReactionLongPress(reaction.reaction) },
                                )
                                .padding(horizontal = 8.dp, vertical = 2.dp),
                            fontSize = 13.sp,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Notice under a request thread: the requester's name (opens [onRequesterClick]) and an action
 * that opens the thread's manager ([onManageClick]).
 */
@Composable
fun ThreadNotice(requesterId: String, onRequesterClick: () -> Unit, onManageClick: () -> Unit) {
    // The requester is looked up in the session's cached users; an uncached requester gives null,
    // and the button then shows empty text.
    val requester = LocalUserSessionLookup.current.holder.users.byId[requesterId]
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the name and the notice the row's free width, which keeps the manage
        // button at the end.
        Column(Modifier.weight(1f)) {
            TextButton(onClick = onRequesterClick) {
                Text(requester?.displayName().orEmpty(), color = colorResource(R.color.text))
            }
            Text(stringResource(R.string.thread_request_notice), color = colorResource(R.color.secondary_gray), fontSize = 13.sp)
        }
        TextButton(onClick = onManageClick) {
            Text(stringResource(R.string.thread_request_manage), color = colorResource(R.color.text))
        }
    }
}
