/*
 * Handles a value passed back to the search results fragment, chosen by kind. Kinds 0 and 1 push
 * the value as an animated fragment. Any other kind stores a SearchResponse's highlights and
 * article ids on the fragment, where SearchResultsProvider reads them.
 */
package app.search

import ai.zalvilix.wire.models.SearchResult
import ai.zalvilix.wire.models.responses.SearchResponse
import ai.zalvilix.wire.search.SearchResultsFragment
import ai.zalvilix.wire.webview.ArticleFragment

import androidx.fragment.app.Fragment
import app.callbacks3.createNavigator as fragmentNavigator

class SearchResultsHandler(
    val fragment: SearchResultsFragment,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // kind must match the type of value the caller passes, or this cast throws
                // ClassCastException.
                val page = value as ArticleFragment
                val navigator = fragmentNavigator(fragment)
                navigator.animated = true
                navigator.push(page)
            }
            1 -> {
                val page = value as Fragment
                val navigator = fragmentNavigator(fragment)
                navigator.animated = true
                navigator.push(page)
            }
            else -> {
                val response = value as SearchResponse
                val highlights = fragment.highlights
                // Only results with a highlight add or overwrite an entry, and nothing is removed.
                for (result: SearchResult in response.results) {
                    val highlight = result.highlight
                    if (highlight != null) {
                        highlights[result.article.id] = highlight
                    }
                }
                val resultIds = fragment.paginator
                // Clearing first leaves exactly this response's ids in the paginator, in response
                // order.
                resultIds.clear()
                resultIds.addAll(response.results.map { it.article.id })
            }
        }
    }

}
