/*
 * Feeds query changes from snapshot state into searches. It waits 180 ms after the last change,
 * and it cancels any unfinished search when a newer query arrives.
 */
package postsearch

import androidx.compose.runtime.snapshotFlow
import app.feed.FlowMapper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

internal class SearchDebounceLoop(
  private val viewModel: PostSearchViewModel,
) {
  suspend fun run() {
    val flow = snapshotFlow(SearchInputFlow(viewModel, 0))
    FlowMapper(flow, 9).debounce(180L)
      .collectLatest(SearchQueryCollector(viewModel)::emit)
  }
}
