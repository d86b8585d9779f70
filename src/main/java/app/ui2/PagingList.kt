/*
 * Overlays a loading spinner on a pager-backed list while the pager has nothing to show yet.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.notifications2.ActivityFeedPager

/** [pager]'s list [content], with a spinner while its first page loads. */
@Composable
fun PagingList(pager: ActivityFeedPager, onNavigate: (String, String?) -> Unit, modifier: Modifier, content: @Composable () -> Unit) {
    Box(modifier) {
        content()
        // The spinner shows only when loading with no items, so later page loads leave the list
        // visible without it; being drawn after content, it sits on top.
        if (pager.loading.value && pager.items.isEmpty()) CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
}
