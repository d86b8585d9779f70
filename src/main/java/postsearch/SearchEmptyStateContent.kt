/*
 * Defines the non-result rows of the search list as singletons, each drawing itself inside a lazy
 * list item. Three are full-width icon-and-message states padded 48 dp from the top: the initial
 * prompt, no results, and error. The other two are section headers for users and for posts.
 */
package postsearch

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal sealed class SearchEmptyStateContent {

  @Composable
  abstract fun LazyItemScope.renderItem()

  /**
   * Shown before any search; uses the search icon and a subtitle string as the body text.
   */
  object EMPTY_PROMPT_ITEM : SearchEmptyStateContent() {
    @Composable
    override fun LazyItemScope.renderItem() {
      val image = rememberDrawablePainter(id = R.drawable.search)
      TextBlock(
        painter = image,
        text = resourceString(res = R.string.post_search_empty_state_initial_subtitle),
        modifier = Modifier
          .fillMaxWidth()
          .padding(top = 48.dp),
      )
    }
  }

  /**
   * Passes its string as title rather than text, unlike the other two message states.
   */
  object NO_RESULTS_ITEM : SearchEmptyStateContent() {
    @Composable
    override fun LazyItemScope.renderItem() {
      val image = rememberDrawablePainter(id = R.drawable.x_circle)
      TextBlock(
        painter = image,
        title = resourceString(res = R.string.post_search_empty_state_empty_results_title),
        modifier = Modifier
          .fillMaxWidth()
          .padding(top = 48.dp)
      )
    }
  }

  /**
   * Shares the x_circle icon with NO_RESULTS_ITEM but shows the generic two-line error message.
   */
  object ERROR_ITEM : SearchEmptyStateContent() {
    @Composable
    override fun LazyItemScope.renderItem() {
      val image = rememberDrawablePainter(id = R.drawable.x_circle)
      TextBlock(
        painter = image,
        text = resourceString(res = R.string.generic_error_message_two_lines),
        modifier = Modifier
          .fillMaxWidth()
          .padding(top = 48.dp),
      )
    }
  }

  /**
   * The headers use CollectionHeader instead of TextBlock and add no padding of their own.
   */
  object USERS_HEADER_ITEM : SearchEmptyStateContent() {
    @Composable
    override fun LazyItemScope.renderItem() {
      CollectionHeader(title = resourceString(res = R.string.post_search_results_header_users))
    }
  }

  object POSTS_HEADER_ITEM : SearchEmptyStateContent() {
    @Composable
    override fun LazyItemScope.renderItem() {
      CollectionHeader(title = resourceString(res = R.string.post_search_results_header_posts))
    }
  }
}
