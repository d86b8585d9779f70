package app.paging

import androidx.compose.foundation.lazy.LazyListState as a0_2
import androidx.compose.runtime.mutableStateOf

abstract class PaginatedList(
	cursorSelector: (Any?) -> String?,
	listState: a0_2,
	val itemSelector: (Any?) -> List<Any?>,
) : PagingStateHolder(listState, cursorSelector) {
	val itemsState = mutableStateOf(emptyList<Any?>())

	constructor(cursorSelector: (Any?) -> String?, itemSelector: (Any?) -> List<Any?>) :
		this(cursorSelector, a0_2(), itemSelector)

	fun getCurrentItems(): List<Any?> = itemsState.value

	override fun applyItems(items: Any?, isLoadingMore: Boolean) {
		var list = itemSelector(items)

		if (isLoadingMore) {
			val existing = getCurrentItems().toSet()
			// Page items already shown are dropped, and the rest go after the current items. For
			// example, current [a, b] with page [b, c] gives [a, b, c].
			list = getCurrentItems() + list.filterNot { existing.contains(it) }
		}
		itemsState.value = list
	}
}
