package app.paging

import h5.t3_2
import app.network.ApiResult
import app.network.Failure
import app.network.Success
import pd.c_2
import app.carousel.layout.a0_2

abstract class PagingStateHolder(
	val listState: a0_2,
	val cursorSelector: (Any?) -> String?,
) {
	var nextCursor: String? = null

	val isLoadingMore = c_2.r2(false, t3_2.a)
	val isInitialLoading = c_2.r2(false, t3_2.a)
	val isRefreshing = c_2.r2(false, t3_2.a)
	val isLoading = c_2.r2(false, t3_2.a)

	val refreshTimestamp = c_2.q2(0L)
	val loadTimestamp = c_2.q2(0L)

	abstract suspend fun fetchItems(cursor: String?): ApiResult<Any?>
	abstract fun applyItems(items: Any?, isLoadingMore: Boolean)

	fun refreshing(): Boolean = isRefreshing.value

	fun loadingMore(): Boolean = isLoadingMore.value

	fun initialLoading(): Boolean = isInitialLoading.value

	suspend fun loadNextPage() {
		// nextCursor starts null, so this does nothing until a successful fetch returns a cursor.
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
		// Initial loads always start from a null cursor and ignore any saved one.
		val cursor = if (isLoadingMore) nextCursor else null
		val results = fetchItems(cursor)
		if (results is Success) {
			val data = results.value
			applyItems(data, isLoadingMore)
			nextCursor = cursorSelector(data)
			if (!isLoadingMore) {
				isRefreshing.value = true
				refreshTimestamp.j(System.currentTimeMillis())
			}
			loadTimestamp.j(System.currentTimeMillis())
		} else {
			// Only a Failure sets isLoading; any other non-success result just updates
			// loadTimestamp.
			if (results is Failure) {
				isLoading.value = true
			}
			loadTimestamp.j(System.currentTimeMillis())
		}
	}
}
