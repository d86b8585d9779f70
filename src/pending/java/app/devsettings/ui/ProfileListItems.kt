/*
 * Draws one row of a profile list in Compose. The kind number fixed at construction decides how
 * each item is cast and which row composable shows it. Every row shares the same click callback.
 */
package app.devsettings.ui

import ai.zalvilix.wire.models.PlaceResult
import ai.zalvilix.wire.models.User
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.commenteditor.ComposeUtils
import app.search.SearchEntry
import app.search.SearchResultItem
import app.ui2.ArticleListItem

class ProfileListItems(
    private val kind: Int,
    private val items: List<Any?>,
    private val itemClick: (Any?) -> Unit,
) {
    // Renders the row at the given index; the kind picks the row type
    @Composable
    fun renderItem(scope: Any, index: Int) {
        // The index must lie within items, and the item at that index must match the kind's
        // expected type, or the lookup or cast throws.
        when (kind) {
            // Kinds 0 to 2 pass the click callback straight to the row composable, and kinds 1 and
            // 2 use the same search result row.
            0 -> ArticleListItem(items[index] as String, itemClick)
            1, 2 -> SearchResultItem(items[index] as SearchEntry, itemClick)
            3 -> {
                val result = items[index] as PlaceResult
                // Place rows and user rows wrap the callback in a lambda that passes the cast
                // item, and both get a modifier built by d_2.e from Modifier and 1.0F.
                ComposeUtils.PlaceResultRow(
                    result,
                    { itemClick(result) },
                    androidx.compose.foundation.layout.d_2.e(Modifier, 1.0F)
                )
            }
            else -> {
                val user = items[index] as User
                ComposeUtils.UserRow(
                    user,
                    { itemClick(user) },
                    androidx.compose.foundation.layout.d_2.e(Modifier, 1.0F)
                )
            }
        }
    }
}
