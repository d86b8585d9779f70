package app.search

import ai.zalvilix.wire.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The search screen with an empty query: recent searches, then suggested publishers and suggested
 * categories, each section with a header that opens its full list ([onSeeAllPublishers],
 * [onSeeAllCategories]); tapping a row passes its entry to [onEntryClick].
 */
@Composable
fun SearchHome(
    recent: List<Any?>,
    publishers: List<Any?>,
    categories: List<Any?>,
    onEntryClick: (Any?) -> Unit,
    onSeeAllPublishers: () -> Any?,
    onSeeAllCategories: () -> Any?,
) {
    LazyColumn(Modifier.fillMaxWidth()) {
        // A section with no entries shows no header either.
        if (recent.isNotEmpty()) {
            item { SearchSectionHeader(stringResource(R.string.search_recent_searches), null) }
            items(recent) { SearchEntryRow(it, onEntryClick) }
        }
        if (publishers.isNotEmpty()) {
            item { SearchSectionHeader(stringResource(R.string.search_publishers)) { onSeeAllPublishers() } }
            items(publishers) { SearchEntryRow(it, onEntryClick) }
        }
        if (categories.isNotEmpty()) {
            item { SearchSectionHeader(stringResource(R.string.search_categories)) { onSeeAllCategories() } }
            items(categories) { SearchEntryRow(it, onEntryClick) }
        }
    }
}

/**
 * Suggestions for a typed query as one list of plain rows. With no results the list holds only a
 * prompt to search for the query. (The drawn rows with icons and avatars wait in
 * src/pending/java/app/search/SearchResultsKt.kt.)
 */
@Composable
fun SearchResults(query: String, results: List<Any?>, onResultClicked: (Any?) -> Unit) {
    LazyColumn(Modifier.fillMaxWidth()) {
        when (results.size) {
            0 -> item { SearchEntryRow(SearchPrompt(query), onResultClicked) }
            else -> items(results) { SearchEntryRow(it, onResultClicked) }
        }
    }
}

@Composable
private fun SearchSectionHeader(title: String, onSeeAll: (() -> Unit)?) {
    val modifier = if (onSeeAll != null) Modifier.fillMaxWidth().clickable { onSeeAll() } else Modifier.fillMaxWidth()
    Row(modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(title, color = colorResource(R.color.text), fontWeight = FontWeight.SemiBold)
    }
}

@Composable
private fun SearchEntryRow(entry: Any?, onClick: (Any?) -> Unit) {
    val label = when (entry) {
        is Publisher -> entry.publisherName
        is Category2 -> entry.categoryName
        is WriterResult -> entry.name
        is UserResult -> entry.fullName ?: entry.username ?: ""
        is SearchPrompt -> entry.query
        is RecentClick -> entry.query
        else -> ""
    }
    Row(
        Modifier.fillMaxWidth().clickable { onClick(entry) }.padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text(label, color = colorResource(R.color.text))
    }
}
