/*
 * Draws the overlay above a feed list from the fragment's hasPendingResponse state, so the pill
 * appears and disappears as that state changes. A tap calls applyPendingResponse.
 * ResponseAppliedTask is described as running after such an apply and scrolling the list back to
 * its top.
 */
package feedui

import ai.zalvilix.wire.R
import ai.zalvilix.wire.feed.FeedFragment
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The layer over a feed list: while a newer response waits, a "new articles" pill that applies it. */
@Composable
fun FeedScreen(fragment: FeedFragment) {
    // When no response is pending, nothing is composed and the list is left uncovered.
    if (fragment.hasPendingResponse.value) {
        Box(modifier = Modifier.fillMaxWidth().padding(top = 12.dp), contentAlignment = Alignment.TopCenter) {
            // The background comes first, then clickable, then padding, so the whole coloured
            // pill, padding included, takes the tap.
            Text(
                stringResource(R.string.feed_new_articles_banner),
                color = Color.White,
                modifier = Modifier
                    .background(Color(0xFF1E6FD9), RoundedCornerShape(16.dp))
                    .clickable { fragment.applyPendingResponse() }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            )
        }
    }
}
