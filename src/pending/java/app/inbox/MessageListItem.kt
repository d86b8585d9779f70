/*
 * Composes one row of a thread's message list by index. It draws any context items, then either a
 * text message with an optional reply preview or a shared-content message, then an optional
 * footnote. It ends with a timestamp when the row is last or more than an hour apart from the next
 * one. Like, react and share callbacks are MessageActionLambda instances in modes 1, 2 and 0,
 * built for each row. The row model comes from items, but the timestamp check reads the fragment's
 * messages, so both lists need the same indexing.
 */
package app.inbox

import ai.zalvilix.wire.threads.ThreadFragment
import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import callbacks.ScrollCallback
import kotlinx.coroutines.CoroutineScope
import unnamed.SharedContentClickLambda
import java.util.concurrent.TimeUnit

class MessageListItem(
    private val items: List<MessageRowModel>,
    private val fragment: ThreadFragment,
    private val view: View,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val imageLoader: i3.j_2,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // When the caller left the bits for itemScope or index unset, dirty fills them in from
        // fresh composer.changed checks on those arguments.
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }

        // Nothing changed since the last composition: keep the previous content
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // index must lie within items, because the list is not bounds-checked here.
        val model = items[index]
        val itemFlags = (dirty and 0x70) or (dirty and 0xe)

        // Each conditional section sits in its own replaceable group, so rows with and without
        // context items keep separate group structure.
        composer.startReplaceableGroup(-1386507386)
        if (model.contextItems.isNotEmpty()) {
            ThreadMessageComposables.ContextItems(
                model.contextItems,
                ThreadFragmentLambda(fragment, 0),
                composer,
                8,
            )
        }
        composer.endReplaceableGroup()

        val likeAction = MessageActionLambda(model, view, fragment, 1)
        val reactAction = MessageActionLambda(model, view, fragment, 2)
        val modifier = s5.n_2.c
        val text = model.text

        // Null or blank text falls through to shared content. A row with neither still opens and
        // closes an empty group, which keeps the group sequence the same for every row.
        if (text != null && !text.isBlank()) {
            composer.startReplaceableGroup(-1386505461)
            ThreadMessageComposables.TextMessage(
                model,
                likeAction,
                ThreadMessageLambda(fragment, model, 0),
                fragment,
                composer,
                ((itemFlags shr 6) and 0xe) or 0x1000,
            )
            val reply = model.reply
            if (reply != null) {
                // Reply taps go to a ScrollCallback that holds the coroutine scope, fragment and
                // list state.
                val onReplyClick = ScrollCallback(scope, fragment, listState, 26)
                ThreadMessageComposables.ReplyPreview(reply, model.replyDetails, onReplyClick, composer, 0)
            }
            composer.endReplaceableGroup()
        } else if (model.sharedContent != null) {
            composer.startReplaceableGroup(-1386504044)
            // Compact rows pass 4f and all other rows pass 8f.
            androidx.compose.foundation.layout.a_2.f(
                androidx.compose.foundation.layout.d_2.f(modifier, if (model.isCompact) 4f else 8f),
                composer,
                0,
            )
            ThreadMessageComposables.SharedContentMessage(
                model,
                SharedContentClickLambda(imageLoader, model, fragment, 15),
                likeAction,
                reactAction,
                MessageActionLambda(view, fragment, model),
                ThreadMessageLambda(fragment, model, 1),
                composer,
                (itemFlags shr 6) and 0xe,
            )
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-1386502416)
            composer.endReplaceableGroup()
        }

        composer.startReplaceableGroup(-1386502390)
        val footnote = model.footnote
        if (footnote != null) {
            ThreadMessageComposables.Footnote(0, composer, footnote)
        }
        composer.endReplaceableGroup()

        // index == lastIndex is checked first, so the second operand, which reads index + 1, is
        // never evaluated for the last message.
        val lastIndex = fragment.getMessages().lastIndex
        // The gap is this row's time minus the next row's time. For example, this row at 11:30 and
        // the next at 10:00 gives 5,400,000 ms, which is above the 3,600,000 ms limit, so a
        // timestamp is shown; a next row that is later than this one gives a negative gap and no
        // timestamp.
        val createdAt = model.createdAt

        // Shows a timestamp after the last message and wherever more than an hour passed
        if (index == lastIndex ||
            createdAt.time - fragment.getMessages()[index + 1].createdAt.time > TimeUnit.HOURS.toMillis(1L)
        ) {
            androidx.compose.foundation.layout.a_2.f(
                androidx.compose.foundation.layout.d_2.f(modifier, 8f), composer, 6,
            )
            MessageTimestamp.formatTimestamp(createdAt, composer, 8)
            androidx.compose.foundation.layout.a_2.f(
                androidx.compose.foundation.layout.d_2.f(modifier, 16f), composer, 6,
            )
        }
    }
}
