package app.paging

import h5.t3_2
import pd.c_2
import app.carousel.layout.a0_2

abstract class PaginatedList(
	cursorSelector: (Any?) -> String?,
	listState: a0_2,
	val itemSelector: (Any?) -> List<Any?>,
) : PagingStateHolder(listState, cursorSelector) {
	val itemsState = c_2.r2(emptyList<Any?>(), t3_2.a)

	constructor(cursorSelector: (Any?) -> String?, itemSelector: (Any?) -> List<Any?>) :
		this(cursorSelector, a0_2(0, 3, 0), itemSelector)

	fun getCurrentItems(): List<Any?> = itemsState.value

	override fun applyItems(items: Any?, isLoadingMore: Boolean) {
		var list = itemSelector(items)

		if (isLoadingMore) {
			val existing = getCurrentItems().toSet()
			// Page items already shown are dropped, and the rest go before the current items. For
			// example, current [a, b] with page [b, c] gives [c, a, b].
			list = list.filterNot { existing.contains(it) } + getCurrentItems()
		}
		itemsState.value = list
	}
}
