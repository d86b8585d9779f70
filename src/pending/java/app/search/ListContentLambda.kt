/*
 * Fills a lazy list scope in one of two layouts. The constructor used picks the layout, since both
 * constructors take the same query, items and click callback in a different order. Variant 0 may
 * add a header built from the query, then item rows without a key selector. Variant 1 adds keyed
 * rows and passes the query into each row's content.
 */
package app.search

import app.commenteditor.ComposeUtils
import app.feed5.ContentLambda
import app.feed5.ListItemContent
import app.reading.ui.LambdaBase
import app.feed4.GridItemSpec
import app.lambdas.IndexedLambda
import app.lazylist.ListScope
import app.lazylist.ListScopeImpl
import app.listdefaults.ModifierExtensions
import app.devsettings.ui.ProfileListItems
import app.claim.flow.AuthorFieldSelector

class ListContentLambda private constructor(
    private val variant: Int,
    private val items: List<Any>,
    private val query: String,
    private val onClickCallback: (Any) -> Unit,
) : LambdaBase(1), Function1<ListScope, Unit> {

    constructor(query: String, items: List<Any>, onClick: (Any) -> Unit) : this(0, items, query, onClick)

    constructor(items: List<Any>, query: String, onClick: (Any) -> Unit) : this(1, items, query, onClick)

    override fun invoke(scope: ListScope) {
        when (variant) {
            0 -> {
                // The query header is added only when the u_2.p check of the query against "@"
                // returns false; the item rows follow in either case with a null key.
                if (!kotlin.text.u_2.p(false, query, "@")) {
                    ModifierExtensions.addItem(
                        scope,
                        null,
                        null,
                        ComposeUtils.composableLambda(ContentLambda(2, query, onClickCallback), true, 1344677731),
                        3,
                    )
                }
                (scope as ListScopeImpl).addItems(
                    items.size,
                    null,
                    IndexedLambda(29, items, ClickDelegate.contentType),
                    ComposeUtils.composableLambda(ProfileListItems(2, items, onClickCallback), true, -632812321),
                )
            }

            else -> {
                // Unlike variant 0, rows here get keys from AuthorFieldSelector.itemKey and
                // content types from itemContentType.
                val authorKey = AuthorFieldSelector.itemKey
                val listType = AuthorFieldSelector.itemContentType
                (scope as ListScopeImpl).addItems(
                    items.size,
                    GridItemSpec(5, items, authorKey),
                    GridItemSpec(6, items, listType),
                    ComposeUtils.composableLambda(
                        ListItemContent(items, query, onClickCallback, 16),
                        true,
                        -632812321,
                    ),
                )
            }
        }
    }
}
