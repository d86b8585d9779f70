/*
 * Drives cursor-based paging for a Compose list: loadInitialPage fetches with no cursor, and
 * loadNextPage fetches with the stored nextCursor. Both go through fetchPage, which calls the
 * subclass's fetchItems and then applyItems. The flags and timestamps are Compose state, so
 * readers recompose when a load starts, ends or fails.
 */
package app.paging

import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import app.network.ApiResult
import app.network.Failure
import app.network.Success
import androidx.compose.foundation.lazy.LazyListState as a0_2

abstract class PagingStateHolder(
	val listState: a0_2,
	val cursorSelector: (Any?) -> String?,
) {
	var nextCursor: String? = null

	val isLoadingMore = mutableStateOf(false)
	val isInitialLoading = mutableStateOf(false)
	val isRefreshing = mutableStateOf(false)
	val isLoading = mutableStateOf(false)

	val refreshTimestamp = mutableLongStateOf(0L)
	val loadTimestamp = mutableLongStateOf(0L)

	abstract suspend fun fetchItems(cursor: String?): ApiResult
	abstract fun applyItems(items: Any?, isLoadingMore: Boolean)

	fun refreshing(): Boolean = isRefreshing.value

	fun loadingMore(): Boolean = isLoadingMore.value

	fun initialLoading(): Boolean = isInitialLoading.value

	suspend fun loadNextPage() {
		// Returns early when no cursor is stored, that is, before any successful fetch or after
		// cursorSelector returned null.
		if (nextCursor == null) return
		isLoadingMore.value = true
		fetchPage(isLoadingMore = true)
		isLoadingMore.value = false
	}

	suspend fun loadInitialPage() {
		isInitialLoading.value = true
		fetchPage(isLoadingMore = false)
		isInitialLoading.value = false
	}

	suspend fun fetchPage(isLoadingMore: Boolean) {
		isLoading.value = false
		val cursor = if (isLoadingMore) nextCursor else null
		val results = fetchItems(cursor)
		if (results is Success) {
			val data = results.value
			applyItems(data, isLoadingMore)
			nextCursor = cursorSelector(data)
			if (!isLoadingMore) {
				isRefreshing.value = true
				refreshTimestamp.longValue = System.currentTimeMillis()
			}
			loadTimestamp.longValue = System.currentTimeMillis()
		} else {
			if (results is Failure) {
				// isLoading is cleared at the start of each fetch and set only here, so it reads
				// true only after a Failure; a result that is neither Success nor Failure only
				// updates loadTimestamp.
				isLoading.value = true
			}
			loadTimestamp.longValue = System.currentTimeMillis()
		}
	}
}
