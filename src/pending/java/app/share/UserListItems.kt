/*
 * Draws one selectable row per list index, reading the element as a ProgressSource for kind 0 or
 * as a User wrapped in UserEntry otherwise. A row is selected when its identifier is in
 * selectedIds, and a click passes the raw element to onSelect.
 */
package app.share

import ai.zalvilix.wire.models.User
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui2.selectableRow

internal class UserListItems(
    private val users: List<*>,
    private val selectedIds: Set<String>,
    private val onSelect: (Any) -> Unit,
    private val kind: Int,
) {

    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                // Elements must match the kind's expected type, or the cast throws
                // ClassCastException.
                val entry = users[index] as ProgressSource
                selectableRow(
                    entry = entry,
                    isSelected = selectedIds.contains(entry.label),
                    onClick = { onSelect(entry) },
                )
            }

            else -> {
                val user = users[index] as User
                val entry = app.share.UserEntry(user)
                val id = user.userId
                selectableRow(
                    entry = entry,
                    isSelected = selectedIds.contains(id),
                    onClick = { onSelect(user) },
                )
            }
        }
    }
}
