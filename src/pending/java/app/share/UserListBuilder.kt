/*
 * Registers the users list as lazy list items, choosing the key and contentType functions and the
 * row renderer by kind. Each function pairs the list with an IdSelector through ListItemTransform.
 * Rows are drawn by a UserListItems of kind 0 for branch 0 and kind 1 otherwise.
 */
package app.share

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

internal class UserListBuilder(
    private val users: List<*>,
    private val selectedIds: Set<String>,
    private val onSelect: (Any) -> Unit,
    private val kind: Int,
) {

    fun buildList(scope: LazyListScope) {
        when (kind) {
            0 -> {
                val sum = users.size
                // threadIdSelector reads ProgressSource labels, while userIdSelector, being kind
                // 1, returns null for every element.
                val opt1 = ListItemTransform(0, users, IdSelector.threadIdSelector)
                val opt2 = ListItemTransform(1, users, IdSelector.userIdSelector)
                val lambN: @Composable LazyItemScope.(Int) -> Unit = { index ->
                    UserListItems(users, selectedIds, onSelect, 0).renderItem(scope = this, index = index)
                }
                // count equals the list size, so every index handed to itemContent falls inside
                // users.
                scope.items(count = sum, key = opt1, contentType = opt2, itemContent = lambN)
            }

            else -> {
                val sum = users.size
                // fallbackSelector reads User ids, and emptySelector, being kind 3, returns null
                // for every element.
                val opt1 = ListItemTransform(2, users, IdSelector.fallbackSelector)
                val opt2 = ListItemTransform(3, users, IdSelector.emptySelector)
                val lambN: @Composable LazyItemScope.(Int) -> Unit = { index ->
                    UserListItems(users, selectedIds, onSelect, 1).renderItem(scope = this, index = index)
                }
                scope.items(count = sum, key = opt1, contentType = opt2, itemContent = lambN)
            }
        }
    }
}
