package app.devsettings.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.session2.UserSessionLookup

/** One reading-history row: the saved article's title (its id while the article is not cached); a tap passes the id to [onClick]. */
@Composable
fun ReadingHistoryRow(item: Any?, onClick: (Any?) -> Any?) {
    val articleId = item as String
    val session = UserSessionLookup.sessionHolder.current
    val title = session?.holder?.articles?.get(articleId)?.title ?: articleId
    Text(title, Modifier.fillMaxWidth().clickable { onClick(articleId) }.padding(horizontal = 16.dp, vertical = 12.dp))
}

/** Spinner row shown under the list while more pages can load. */
@Composable
fun LoadingMoreRow() {
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
