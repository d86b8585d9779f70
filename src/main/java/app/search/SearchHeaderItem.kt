/*
 * Draws a search section header, taking its title from a string resource picked by kind and
 * handing content on to SearchSectionHeader.
 */
package app.search

import ai.zalvilix.wire.R
import android.content.res.Resources
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import components.SearchSectionHeader

// Kind 0 shows the publishers header, any other kind the categories header.
@Composable
fun LazyItemScope.SearchHeaderItem(resources: Resources, content: () -> Unit, kind: Int) {
    when (kind) {
        0 -> {
            // Both titles are string resources, so they follow the device locale.
            val string = resources.getString(R.string.search_publishers)
            SearchSectionHeader(string, content)
        }

        else -> {
            val string = resources.getString(R.string.search_categories)
            SearchSectionHeader(string, content)
        }
    }
}
