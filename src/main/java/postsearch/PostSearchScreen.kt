package postsearch

import ai.zalvilix.wire.R
import ai.zalvilix.wire.usercontent.search.PostSearchFragment
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.session2.UserSession
import app.session2.UserSessionLookup

/** What a search has come to; [resolve] gives the rows to show for a session. */
internal interface SearchState {
  fun resolve(userSession: UserSession): SearchResultSet
}

/** The rows a search state shows: the states without results show themselves. */
internal interface SearchResultSet

/** No search yet (or a query under two characters). */
internal object SearchIdle : SearchState, SearchResultSet {
  override fun resolve(userSession: UserSession): SearchResultSet = this
}

/** The server found neither users nor posts. */
internal object EmptySearchResults : SearchState, SearchResultSet {
  override fun resolve(userSession: UserSession): SearchResultSet = this
}

/** The search request failed. */
internal object SearchFailed : SearchState, SearchResultSet {
  override fun resolve(userSession: UserSession): SearchResultSet = this
}

/** Reads the view model's input: [kind] 0 the query field, 1 the search state shown. */
internal class SearchInputFlow(private val viewModel: PostSearchViewModel, private val kind: Int) : () -> Any? {
  override fun invoke(): Any? = when (kind) {
    0 -> viewModel.error.value
    else -> viewModel.results.value
  }
}

/** A drawable resource as a painter. */
@Composable
internal fun rememberDrawablePainter(id: Int): Painter = painterResource(id)

/** A string resource's text. */
@Composable
internal fun resourceString(res: Int): String = stringResource(res)

/** An icon over a title and/or body text, centred. */
@Composable
internal fun TextBlock(painter: Painter, modifier: Modifier = Modifier, title: String? = null, text: String? = null) {
  Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
    Image(painter, contentDescription = null)
    title?.let { Text(it) }
    text?.let { Text(it) }
  }
}

/** A section label of the results. */
@Composable
internal fun CollectionHeader(title: String) {
  Text(title, Modifier.padding(16.dp, 12.dp))
}

/** The search field and, below it, the prompt, the error, no results, or the found users and posts. */
@Composable
internal fun PostSearchScreen(fragment: PostSearchFragment, viewModel: PostSearchViewModel) {
  val session = UserSessionLookup.requireUserSession(fragment)
  val actions = remember(fragment) { PostSearchActions(fragment) }
  val state = (viewModel.uiState.value as SearchState).resolve(session)
  Column {
    TextField(
      value = viewModel.error.value,
      onValueChange = { viewModel.error.value = it },
      placeholder = { Text(stringResource(R.string.post_search_title)) },
      modifier = Modifier.fillMaxWidth(),
    )
    LazyColumn(state = viewModel.throttle) {
      when (state) {
        SearchIdle -> item { with(SearchEmptyStateContent.EMPTY_PROMPT_ITEM) { renderItem() } }
        EmptySearchResults -> item { with(SearchEmptyStateContent.NO_RESULTS_ITEM) { renderItem() } }
        SearchFailed -> item { with(SearchEmptyStateContent.ERROR_ITEM) { renderItem() } }
        is UserAndPostResults -> {
          if (state.users.isNotEmpty()) {
            item { with(SearchEmptyStateContent.USERS_HEADER_ITEM) { renderItem() } }
            items(state.users, key = { SearchIdSelector.USER_ID_SELECTOR(it)!! }) { user ->
              Text("@" + user.username, Modifier.clickable { actions.onUserSelected(user) }.padding(16.dp, 8.dp))
            }
          }
          if (state.posts.isNotEmpty()) {
            item { with(SearchEmptyStateContent.POSTS_HEADER_ITEM) { renderItem() } }
            items(state.posts, key = { it.id }) { post ->
              Text(post.title, Modifier.clickable { actions.onPostSelected(post) }.padding(16.dp, 8.dp))
            }
          }
        }
      }
    }
  }
}
