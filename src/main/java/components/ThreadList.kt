package components

import ai.zalvilix.wire.models.Thread
import ai.zalvilix.wire.R
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.session2.SessionSource

/**
 * The session's stored threads that match [predicate], newest first; empty while the activity has
 * no ready session.
 */
@Composable
fun rememberUserFilter(predicate: (Thread) -> Boolean): State<List<Thread>> {
    val source = LocalContext.current as? SessionSource
    return remember(source) {
        derivedStateOf {
            val session = if (source != null && source.isReady()) source.getSource() else null
            session?.holder?.threads?.stateStorage?.values?.filter(predicate)?.sortedByDescending { it.updatedAt } ?: emptyList()
        }
    }
}

/**
 * The list of [threads] (display name and preview text per row). With no threads it shows
 * [emptyContent] when [showEmpty] is set and a progress indicator when [showLoading] is set.
 * [onRefresh] is what a pull or retry asks for; the caller wires it to its refresh container. [onOpen] takes a tapped row;
 * with [onHide] a long press on a row offers to hide its thread.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ThreadListContent(
    threads: List<*>,
    listState: LazyListState,
    showEmpty: Boolean,
    showLoading: Boolean,
    onRefresh: () -> Unit,
    onOpen: (Thread) -> Unit = {},
    emptyContent: @Composable () -> Unit,
    onHide: ((Thread) -> Unit)? = null,
) {
    if (threads.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            if (showLoading) CircularProgressIndicator() else if (showEmpty) emptyContent()
        }
        return
    }
    LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
        items(threads.filterIsInstance<Thread>(), key = { it.id }) { thread ->
            var menuShown by remember { mutableStateOf(false) }
            Column(modifier = Modifier.fillMaxWidth().combinedClickable(onLongClick = { if (onHide != null) menuShown = true }) { onOpen(thread) }.padding(horizontal = 16.dp, vertical = 12.dp)) {
                Text(
                    text = thread.displayName,
                    fontWeight = if (thread.viewerUnread) FontWeight.Bold else FontWeight.Normal,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Text(text = thread.previewText, maxLines = 2, overflow = TextOverflow.Ellipsis)
                DropdownMenu(expanded = menuShown, onDismissRequest = { menuShown = false }) {
                    DropdownMenuItem(text = { Text(stringResource(R.string.hide)) }, onClick = { menuShown = false; onHide?.invoke(thread) })
                }
            }
        }
    }
}
