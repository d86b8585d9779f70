package components

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.devsettings.ui.DataSource

/** The profile sheet's list of feed tabs (articles, comments) under its header. */
object ProfileItems {

    /** Lists [items] (the sheet's present tabs, in order), one row each; a profile tab shows its title. */
    @Composable
    fun ItemList(items: List<*>, modifier: Modifier = Modifier) {
        LazyColumn(modifier) {
            items(items) { item -> Text(if (item is DataSource) stringResource(item.getTitleResId()) else item.toString()) }
        }
    }
}
