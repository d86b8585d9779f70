/*
 * Builds lazy list content from a list of items and a builder function, working in one of two
 * modes. Kind 20 fills a LazyListScope with a header and then one keyed entry per item. Any other
 * kind treats the argument as an index and returns the builder's result for that item.
 */
package app.feed

import androidx.compose.foundation.lazy.LazyListScope
import app.feed5.IndexedItemMapper
import app.feed5.ListItemContent
import app.lambdas2.ArticleListMapper
import app.lists.LazyListHelpers
import app.ui.compose2.HeaderLambda
import app.ui.compose2.LazyItemKeys

internal class LazyItemsBuilder(
    private val kind: Int,
    private val items: List<Any?>,
    private val builder: (Any?) -> Any?
) : Function1<Any?, Any?> {
    /**
     * Defaults to kind 20, the list-filling mode.
     */
    constructor(items: List<Any?>, builder: (Any?) -> Any?) : this(20, items, builder)

    fun itemAt(index: Int): Any? {
        // An index outside the list throws, and the builder runs again on every call, with no
        // caching.
        return this.builder(this.items[index])
    }

    override fun invoke(arg: Any?): Any? {
        // Kind 20 fills a LazyColumn; every other kind maps an index to its built item.
        if (this.kind != 20) {
            // The argument must be a Number, or the cast throws.
            return itemAt((arg as Number).toInt())
        }
        val lazyListScope = arg as LazyListScope
        val items = this.items
        // Adds a single header entry built from the whole list before the items.
        LazyListHelpers.addItem(lazyListScope, null, 1, HeaderLambda(0, items), 1)
        // Registers one entry per item, with key, content type and content lambdas all drawn from
        // the same list.
        lazyListScope.items(items.size, IndexedItemMapper(8, items, LazyItemKeys.instance) as (Int) -> Any, ArticleListMapper(10, items), ListItemContent(items, this.builder, items, 7))
        return Unit
    }
}
