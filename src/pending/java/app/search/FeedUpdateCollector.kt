package app.search

import ai.zalvilix.wire.search.SearchResultsFragment

class FeedUpdateCollector(
    val fragment: SearchResultsFragment
) : suspend (List<Any?>) -> Unit {

    override suspend fun invoke(items: List<Any?>) {
        // Each emission replaces the adapter's whole list with items.
        fragment.feedAdapter.submitList(items)
    }

}
