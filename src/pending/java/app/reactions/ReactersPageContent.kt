package app.reactions

import ai.zalvilix.wire.social.ReactersListFragment
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

/**
 * The reacters of [page]. A loading item follows while more reacters are
 * loading, or while the page is still empty and marked as loading.
 */
fun ReactersPage(
    fragment: ReactersListFragment,
    page: Int
): LazyListScope.() -> Unit = {
    val userIds = fragment.pageStates[page].userIds
    items(userIds) { userId ->
        fragment.ReacterItem(userId)
    }
    if (!fragment.pageStates[page].isLoadingMore) {
        // When not loading more, an empty page still shows one loading item if
        // `loadingPages[page]` is true; a null or false entry shows none.
        if (fragment.pageStates[page].userIds.isEmpty() && fragment.loadingPages[page] == true) {
            item(content = ReactersLoadingItem)
        }
    } else {
        item(content = ReactersLoadingItem)
    }
}
