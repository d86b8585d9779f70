/*
 * Casts each emitted value to a list, keeps only its BaseContentMarker elements and hands them to
 * the fragment's feed adapter.
 */
package app.search

import ai.zalvilix.wire.search.SearchResultsFragment
import app.feed3.BaseContentMarker

class FeedUpdateCollector(
    val fragment: SearchResultsFragment
) : suspend (Any) -> Unit {

    override suspend fun invoke(items: Any) {
        fragment.feedAdapter.updateItems((items as List<*>).filterIsInstance<BaseContentMarker>())
    }

}
