/*
 * Renders one row of a lazy list of strings, picked by index. Removable rows get a
 * swipe-to-dismiss item with a trash icon, and other rows show a plain article list item. Both
 * paths receive the same onRemove callback.
 */
package app.feed

import ai.zalvilix.wire.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.lambdas2.BlockedPhraseAction
import app.feed5.ContentLambda
import app.session2.UserSession
import app.ui2.ArticleListItem
import app.ui3.CommentComposables

internal class SectionItemContent(
    private val items: List<String>,
    private val removable: Boolean,
    private val onRemove: (String) -> Unit,
    private val callbacks: UserSession
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must fall inside items, or the lookup throws.
        val item = this@SectionItemContent.items[index]
        if (this@SectionItemContent.removable) {
            // The swipe action gets the session and this item, and the click lambda wraps the item
            // with onRemove.
            CommentComposables.SwipeToDismissItem(
                icon = R.drawable.trash,
                contentDescription = stringResource(R.string.remove),
                swipeAction = BlockedPhraseAction(this@SectionItemContent.callbacks, item, 2),
                onClick = ContentLambda(1, item, this@SectionItemContent.onRemove)
            )
        } else {
            // Non-removable rows still pass onRemove to the list item.
            ArticleListItem(item, this@SectionItemContent.onRemove)
        }
    }
}
