/*
 * Draws the publisher and category search lists from untyped group lists. Each function filters to
 * its own group type, then emits a header row and one row per member, with no state of its own.
 */
package ai.zalvilix.wire.search

import ai.zalvilix.wire.models.Category
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.search.Category2
import app.search.CategoryGroupViewModel
import app.search.PublisherGroup

/** The publishers screen's list: for each [PublisherGroup] in [groups], a header, then its publishers. */
@Composable
fun PublishersContent(groups: List<Any?>) {
    LazyColumn(Modifier.fillMaxSize()) {
        for (group in groups) {
            // Any other entry, null included, is skipped, so a mixed list shows only publisher
            // groups.
            if (group !is PublisherGroup) continue
            item { Text(group.title, Modifier.padding(16.dp)) }
            // A group whose publisher list is empty shows only its header.
            items(group.publishers) { publisher -> Text(publisher.publisherName, Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) }
        }
    }
}

/** The categories screen's list: for each [CategoryGroupViewModel] in [groups], a header, then its categories. */
@Composable
fun CategoriesContent(groups: List<Any?>) {
    LazyColumn(Modifier.fillMaxSize()) {
        for (group in groups) {
            // Entries that are not category groups, null included, are skipped.
            if (group !is CategoryGroupViewModel) continue
            item { Text(group.group.title, Modifier.padding(16.dp)) }
            // Categories may arrive as Category2, Category or another type; the when below picks a
            // label for each.
            items(group.categories) { category ->
                val name = when (category) {
                    is Category2 -> category.categoryName
                    is Category -> category.name
                    else -> category.toString()
                }
                // Anything of neither type falls back to its toString.
                Text(name, Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
            }
        }
    }
}
