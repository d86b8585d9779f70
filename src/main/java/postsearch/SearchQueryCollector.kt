/*
 * Runs a search for each debounced query of two or more characters; shorter queries, including
 * empty, reset results to SearchIdle.
 */
package postsearch

import kotlinx.coroutines.flow.FlowCollector

internal class SearchQueryCollector(
  private val viewModel: PostSearchViewModel,
) : FlowCollector<String> {

  override suspend fun emit(value: String) {
    val query = value
    // For example, "a" resets to idle without a request, while "ab" starts a search.
    if (query.length >= 2) {
      viewModel.runSearch(query = query)
    } else {
      viewModel.results.value = SearchIdle
    }
  }
}
