/*
 * When run in a task scope, scrolls pager to index pagerState.items.size + 1 at offset 0; e.g. 3
 * items gives index 4.
 */
package app.gallery

import actions.ItemCollection
import lazylist.ListScrollState
import scopes.TaskScope

class PagerSyncCoroutine(
    val pager: ListScrollState,
    val pagerState: ItemCollection,
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(p1: TaskScope) {
        pager.scrollToItem(pagerState.items.size + 1, 0)
    }
}
