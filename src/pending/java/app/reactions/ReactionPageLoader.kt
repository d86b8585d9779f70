package app.reactions

import ai.zalvilix.wire.social.ReactersListFragment
import requests.execute

/**
 * Loads the next page of reacters for [currentPage] when the page has a cursor
 * and is not already loading. [PageData.isLoadingMore] stays `true` until the
 * request completes; [ReactersPage] reads this flag to show a loading item.
 */
fun LoadNewPage(
    fragment: ReactersListFragment,
    currentPage: Int
): () -> Unit = {
    val pageData = fragment.pageStates[currentPage]

    if (pageData.cursor != null && !pageData.isLoadingMore) {
        // The flag is set before the request is built, so repeated calls while this page is
        // loading send no second request.
        fragment.pageStates[currentPage] = pageData.copy(isLoadingMore = true)
        val reactions = fragment.reactionsList
        // The cursor is read back from pageStates; the copy above left it unchanged.
        val request = fragment.buildReactersRequest(
            reaction = reactions[currentPage].reaction,
            cursor = fragment.pageStates[currentPage].cursor
        )
        request.enqueue(
            success = UpdatePage(fragment, currentPage),
            complete = {
                fragment.pageStates[currentPage] =
                    fragment.pageStates[currentPage].copy(isLoadingMore = false)
            }
        )
        execute(fragment, request)
    }
}
