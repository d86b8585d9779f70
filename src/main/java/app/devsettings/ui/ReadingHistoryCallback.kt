/*
 * Handles reading-history callbacks chosen by kind: kind 0 opens the given article through a
 * navigator built from the fragment, and any other kind stores a saves response's cursor and
 * article IDs in the fragment.
 */
package app.devsettings.ui

import ai.zalvilix.wire.models.responses.SavesResponse
import ai.zalvilix.wire.profile.self.ReadingHistoryFragment
import ai.zalvilix.wire.webview.ArticleFragment
import app.callbacks3.FragmentNavigator
import app.callbacks3.createNavigator

internal class ReadingHistoryCallback(
    private val fragment: ReadingHistoryFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val articleFragment = p1 as ArticleFragment
                val navigator = createNavigator(fragment)
                FragmentNavigator.navigate(navigator, articleFragment, null, 6)
            }
            else -> this.applySavesResponse(p1 as SavesResponse)
        }
    }

    private fun applySavesResponse(savesResponse: SavesResponse) {
        val fragment = this.fragment
        // A missing cursor sets the pending restore to null.
        fragment.pendingRestore = savesResponse.cursor?.toString()
        val entries = savesResponse.libraryEntries
        val list = entries?.map { it.articleID } ?: emptyList()
        // Kind 1 appends the IDs after the existing ones; every other kind that reaches here
        // clears the list first, so the response replaces it.
        when (kind) {
            1 -> {
                fragment.savesList.addAll(list)
            }
            else -> {
                fragment.savesList.clear()
                fragment.savesList.addAll(list)
            }
        }
    }
}
