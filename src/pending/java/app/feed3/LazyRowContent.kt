/*
 * Fills a lazy list with one fixed-size card per article of the view model. LazyRowContent is the
 * list-scope lambda that registers the items with keys. LazyRowItem renders the card at an index
 * by wrapping RowCardContent in a rounded, elevated surface.
 */
package app.feed3

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

class LazyRowContent(
    private val state: ChainingViewModel,
    private val itemWidth: Float,
    private val itemHeight: Float,
    private val callbacks: SourceMappingListener,
    private val listeners: HScrollHolder,
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {

    override operator fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        // Articles are read once per invocation, so the count, the keys and the item content all
        // index the same list.
        val articles = state.articles
        // Keys come from each article, so Compose keeps an item's state with its article when the
        // list changes order.
        val key = RowItemKeys.articleKey
        val itemContent = LazyRowItem(articles, itemWidth, itemHeight, callbacks, state, listeners)
        scope.items(
            count = articles.size,
            key = { idx: Int -> key(articles[idx]) },
        ) { idx ->
            itemContent.Content(idx)
        }
    }
}

class LazyRowItem(
    private val articles: List<ArticleViewModel>,
    private val itemWidth: Float,
    private val itemHeight: Float,
    private val callbacks: SourceMappingListener,
    private val state: ChainingViewModel,
    private val listeners: HScrollHolder,
) {
    @Composable
    fun Content(index: Int) {
        val article = articles[index]
        Box(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp).padding(bottom = 16.dp),
        ) {
            // itemWidth and itemHeight are taken as dp, so 160f gives a card 160 dp wide.
            Surface(
                modifier = Modifier.width(itemWidth.dp).height(itemHeight.dp),
                shape = RoundedCornerShape(16.dp),
                color = colorResource(R.color.elevated_background),
                elevation = 4.dp,
            ) {
                RowCardContent(callbacks, article, state, listeners, index, 0).Content()
            }
        }
    }
}
