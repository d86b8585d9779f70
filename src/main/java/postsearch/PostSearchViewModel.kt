/*
 * Holds the post search screen's state and runs searches against the recent-posts endpoint. On
 * creation it starts a debounce loop in viewModelScope that watches snapshot state, waits for
 * input to pause and calls runSearch. runSearch sets loading around the request, maps the response
 * into a SearchState stored in results, and sends an analytics event with the query and hit
 * counts. The Compose state fields here are what the UI observes.
 */
package postsearch

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.UserPostSearchResponse
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.executor.ApiClient
import app.lambdas2.ResponseHandler2
import app.lambdas2.WireApi
import app.network.Failure
import app.network.Success
import app.reading.ui.obtainStateHolder
import app.session2.UserSession
import kotlinx.coroutines.launch

internal class PostSearchViewModel(
  private val userSession: UserSession,
) : ViewModel() {

  private var initialized = false

  private val api: WireApi = WireApi.secondary

  val throttle: LazyListState = LazyListState()

  /**
   * True only while a request is in flight; runSearch sets it, and the finally block clears it
   * even when the request throws.
   */
  val loading = mutableStateOf(value = false)
  /**
   * Starts as SearchIdle; runSearch replaces it, and SearchQueryCollector resets it for short
   * queries.
   */
  val results = mutableStateOf<SearchState>(value = SearchIdle)
  val error = mutableStateOf(value = TextFieldValue())

  val uiState: State<Any?> = derivedStateOf(
    calculation = SearchInputFlow(this, 1),
  )

  /**
   * The loop lives as long as viewModelScope, so it is cancelled when the view model is cleared.
   */
  init {
    viewModelScope.launch {
      // SearchDebounceLoop.run() — suspend, handles debounce + runSearch internally
      val debounceLoop = SearchDebounceLoop(
        viewModel = this@PostSearchViewModel,
      )
      debounceLoop.run()
    }
  }

  suspend fun runSearch(query: String) {
    loading.value = true
    // The finally block clears loading even if awaitResult throws or a newer query cancels this
    // coroutine.
    val result = try {
      ApiClient
        .newRequest(session = userSession)
        .get(path = "/search/posts/recent")
        .addStringParam("q", query)
        .responseClass(UserPostSearchResponse::class.java)
        .errorClass(EmptyError::class.java)
        .build()
        .addCallbacks(onSuccess = ResponseHandler2(userSession, 23))
        .let { ApiClient.awaitResult(it) }
    } finally {
      loading.value = false
    }

    if (result is Success) {
      val payload = result.value as UserPostSearchResponse
      // A response with no posts and no users becomes EmptySearchResults; otherwise only ids are
      // kept, so 2 users and 5 posts give two userIds and five postIds.
      results.value = if (payload.posts.isEmpty() && payload.searchUsers.isEmpty()) {
        EmptySearchResults
      } else {
        val userIds = payload.searchUsers.map { u -> u.id }
        val postIds = payload.posts.map { p -> p.id }
        UserAndPostIdResults(userIds = userIds, postIds = postIds)
      }
    }

    // A result that is neither Success nor Failure leaves results unchanged.
    if (result is Failure) {
      results.value = SearchFailed
    }

    loading.value = false

    // Counts are read back from results, so a failure and an empty response both report 0 users
    // and 0 posts.
    val searchState = results.value
    val userCount = if (searchState is UserAndPostIdResults) searchState.userIds.size else 0
    val postCount = if (searchState is UserAndPostIdResults) searchState.postIds.size else 0
    userSession.obtainStateHolder().sendEvent(
      buildMap<String, Any> {
        put("query", query)
        put("result_count_users", userCount)
        put("result_count_posts", postCount)
      },
      name = "posts.search.query",
    )
  }
}
