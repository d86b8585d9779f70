// Branches of WireLambda that no code creates yet; they wait here until their classes exist
// (no code creates WireLambda kind 0 or 2; populateLazyColumn served only those two kinds of invoke).
package app.feed

import androidx.compose.foundation.lazy.LazyListScope
import app.feedlist.EntryKeyFunction
import app.feedlist.FeedListSingletons
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.lambdas.ContentTypeLambda
import app.lambdas2.ArticleListMapper
import app.feed5.IndexedItemMapper
import app.feed5.IndexedItemMapper as SocialFeedEntryKeySelector
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.state.ItemContentState

// From class WireLambda:

    fun populateLazyColumn(scope: LazyListScope) {
        // Each branch reads the same fields (source, articleList, provenanceCount) as different
        // types, so these casts hold only for the kind the instance was built with; any other kind
        // throws ClassCastException here.
        when (kind) {
            0 -> {
                val items = source as SnapshotStateList<*>
                val keySelector = FeedItemSelector.KEY
                val onItemClick = articleList as Function1<*, *>?
                val itemState = provenanceCount as ItemContentState
                val contentTypeSelector = FeedItemSelector.CONTENT_TYPE
                // size is read once, so the lazy list is told the item count the snapshot list has
                // at this moment.
                val size = items.size
                // The key and content-type lookups are both IndexedItemMapper over the same items,
                // built with 0 and 1 and the matching FeedItemSelector.
                val keyMapper = IndexedItemMapper(0, items, keySelector)
                val contentTypeMapper = IndexedItemMapper(1, items, contentTypeSelector)
                val content: ComposableLambda =
                    composableLambdaInstance(-632812321, true, FeedItemContent(items, provenance, onItemClick, itemState))
                // The casts let the mapper objects serve as the index-to-key,
                // index-to-content-type and item-content functions that items expects.
                scope.items(size, keyMapper as (Int) -> Any, contentTypeMapper as (Int) -> Any?, content as @Composable LazyItemScope.(Int) -> Unit)
            }

            else -> {
                val entries = source as List<*>
                val keyFunction = EntryKeyFunction.INSTANCE
                val onSelect = articleList as Function1<*, *>?
                val onLongPress = provenanceCount as Function1<*, *>?
                val size = entries.size
                // SocialFeedEntryKeySelector is an import alias of IndexedItemMapper, so this is
                // the same class, built with 10.
                val keySelector = SocialFeedEntryKeySelector(10, entries, keyFunction)
                val contentType = ContentTypeLambda(12, entries)
                val content: ComposableLambda =
                    composableLambdaInstance(-1091073711, true, ArticleListMapper(entries, onSelect, onLongPress, entries, 1))
                val listScope = scope
                listScope.items(size, keySelector as (Int) -> Any, contentType as (Int) -> Any?, content as @Composable LazyItemScope.(Int) -> Unit)
                // When provenance is true, FeedListSingletons.footer is added as one more item
                // after the entries; otherwise the list holds exactly size items.
                if (provenance) {
                    // Trailing item after the entries
                    listScope.item(content = FeedListSingletons.footer)
                }
            }
        }
    }

// From WireLambda.invoke, `when (kind)`:

            0 -> {
                populateLazyColumn(value as LazyListScope)
                return Unit
            }

            /**
             * Kind 2 calls the same method, and since populateLazyColumn singles out only kind 0,
             * this kind takes its else branch.
             */
            2 -> {
                populateLazyColumn(value as LazyListScope)
                return Unit
            }

