/*
 * Fills its space with one centred retry button, and a press hands control back to the caller
 * through onRetry.
 */
package app.viewtracking

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** Full-size placeholder shown where a WebView's content is gone, with a retry button. */
@Composable
fun WireNetworkImagePlaceholder(onRetry: () -> Unit) {
    // Arrangement.Center centres vertically and CenterHorizontally horizontally, placing the
    // button in the middle of the area.
    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        TextButton(onClick = onRetry) { Text(stringResource(R.string.retry)) }
    }
}
