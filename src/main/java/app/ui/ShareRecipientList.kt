/*
 * Shows share recipients in a lazy column, one row with a name and a checkbox each. It keeps no
 * selection itself: it reads selectedIds and reports taps through onToggle.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.share.ProgressSource
import app.share.ThreadEntry
import app.share.UserEntry

/** The share sheet's recipients (users and group threads), one row each; a click toggles the entry's id through [onToggle]. */
@Composable
fun ShareRecipientList(entries: List<Any>, selectedIds: Set<String>, onToggle: (String) -> Unit, listState: LazyListState) {
    LazyColumn(state = listState, modifier = Modifier.fillMaxWidth()) {
        // Every entry must be a ProgressSource; its label is the id, and other types throw
        // ClassCastException.
        items(entries) { entry ->
            val id = (entry as ProgressSource).label
            // Users fall back from full name to username to the id; other entry types show the id.
            val name = when (entry) {
                is UserEntry -> entry.user.fullName ?: entry.user.username ?: id
                is ThreadEntry -> entry.thread.displayName
                else -> id
            }
            Row(
                Modifier.fillMaxWidth().clickable { onToggle(id) }.padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(name, Modifier.weight(1f))
                // Row and checkbox both call onToggle with the same id, so either tap toggles
                // once.
                Checkbox(checked = id in selectedIds, onCheckedChange = { onToggle(id) })
            }
        }
    }
}
