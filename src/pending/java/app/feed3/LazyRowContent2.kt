/*
 * Builds the item list of a horizontal lazy row for one of two feed models, chosen by the
 * constructor that ran. invoke passes the scope to buildRow, which casts model and state according
 * to kind. It then wraps the model's list in a key mapper, an item mapper and a composable item
 * lambda, and registers one item per list element.
 */
package app.feed3

import app.carousel.layout.LazyListScope
import app.carousel.layout.LazyListScopeImpl
import app.commenteditor.ComposeUtils
import app.feed5.IndexedItemMapper
import app.lambdas2.ArticleListMapper
import app.reading.ui.LambdaBase

class LazyRowContent2 : LambdaBase, (LazyListScope) -> Unit {
    /**
     * 0 means headline clusters with a ClusterClickHandler and 1 means trending articles with
     * LinkActions; the casts in buildRow depend on kind matching the constructor that set it.
     */
    val kind: Int
    val model: BaseContentMarker
    val widthFraction: Float
    val startPadding: Float
    val endPadding: Float
    val state: Any
    val tracker: HScrollHolder

    constructor(model: ItemModel, startPadding: Float, endPadding: Float, state: ClusterClickHandler, tracker: HScrollHolder) : super(1) {
        kind = 0
        this.model = model
        // Cluster rows always use a width fraction of 0.6; the caller's values set only the two
        // paddings.
        widthFraction = 0.6f
        this.startPadding = startPadding
        this.endPadding = endPadding
        this.state = state
        this.tracker = tracker
    }

    constructor(model: TrendingViewModel, widthFraction: Float, startPadding: Float, state: LinkActions, tracker: HScrollHolder) : super(1) {
        kind = 1
        this.model = model
        this.widthFraction = widthFraction
        this.startPadding = startPadding
        this.state = state
        this.tracker = tracker
        // Trending rows take widthFraction from the caller but always get an end padding of 0.6.
        endPadding = 0.6f
    }

    fun buildRow(scope: LazyListScope) {
        when (kind) {
            0 -> {
                val viewModel = model as ItemModel
                val list = viewModel.clusters
                val key = ValueSelector.clusterKey
                // The item count is the list size, so a list of four clusters registers four items
                // and an empty list registers none.
                val size = list.size
                // The key mapper uses clusterKey. Both mappers and the item content read this same
                // list, and the scope must be a LazyListScopeImpl or the cast before items throws.
                val indexedItemMapper = IndexedItemMapper(3, list, key)
                val articleListMapper = ArticleListMapper(5, list)
                val itemContent = ComposeUtils.composableLambda(
                    HeadlineClusterItems(list, widthFraction, startPadding, endPadding, state as ClusterClickHandler, tracker),
                    true,
                    -1091073711
                )
                (scope as LazyListScopeImpl).items(size, indexedItemMapper, articleListMapper, itemContent)
            }
            else -> {
                val viewModel2 = model as TrendingViewModel
                val list2 = viewModel2.articles
                val key = ValueSelector.articleKey
                val linkActions = state as LinkActions
                val size2 = list2.size
                val indexedItemMapper2 = IndexedItemMapper(5, list2, key)
                val articleListMapper2 = ArticleListMapper(7, list2)
                val itemContent2 = ComposeUtils.composableLambda(
                    TopicItemsContent(list2, widthFraction, startPadding, linkActions, viewModel2, tracker, endPadding),
                    true,
                    -1091073711
                )
                (scope as LazyListScopeImpl).items(size2, indexedItemMapper2, articleListMapper2, itemContent2)
            }
        }
    }

    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> buildRow(scope)
            else -> buildRow(scope)
        }
    }
}
