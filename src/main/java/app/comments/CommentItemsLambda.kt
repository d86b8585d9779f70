/*
 * Draws one lazy list row by casting the element at index to CommentRowItem and passing it to
 * itemContent. Both kinds take the same path.
 */
package app.comments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class CommentItemsLambda(
    val kind: Int,
    val replies: List<*>,
    val itemContent: @Composable (CommentRowItem) -> Unit
) {
    @Composable
    fun renderItem(items: LazyItemScope, index: Int) {
        when (kind) {
            // Throws if index is outside replies or the element is not a CommentRowItem.
            0 -> itemContent(replies[index] as CommentRowItem)

            else -> itemContent(replies[index] as CommentRowItem)
        }
    }

    @Composable
    operator fun invoke(items: LazyItemScope, index: Int) {
        when (kind) {
            0 -> renderItem(items, index)
            else -> renderItem(items, index)
        }
    }
}
