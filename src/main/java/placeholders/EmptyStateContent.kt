/*
 * Draws an empty-list placeholder, centred in a padded full-size box. It picks its body from the
 * model's state. For the default state, it shows the failed-to-load message above a tappable retry
 * label.
 */
package placeholders

import ai.zalvilix.wire.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import messages.DefaultEmptyState
import messages.EmptyStateModel

/** A centred placeholder for an empty list: the failed-to-load text and a retry that runs [onRetry]. */
@Composable
fun EmptyStateContent(model: EmptyStateModel, onRetry: () -> Unit) {
    // The 32dp side padding keeps the message text away from the screen edges.
    Box(modifier = Modifier.fillMaxSize().padding(horizontal = 32.dp, vertical = 16.dp), contentAlignment = Alignment.Center) {
        // EmptyState is sealed, so this when must cover every subtype. A new EmptyState needs its
        // own branch here.
        when (model.state) {
            DefaultEmptyState -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(R.string.feed_empty_state_failed_to_load), color = colorResource(R.color.secondary_gray), fontSize = 16.sp)
                Spacer(Modifier.height(16.dp))
                // Retry is plain text made clickable, so the tap target is only the label's own
                // bounds.
                Text(
                    stringResource(R.string.retry),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.clickable { onRetry() },
                )
            }
        }
    }
}
