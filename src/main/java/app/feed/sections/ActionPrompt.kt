/*
 * A Compose text button for the push-notification upsell.
 */
package app.feed.sections

import ai.zalvilix.wire.R
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** The enable-push prompt's button; a tap runs [onClick]. */
@Composable
fun ActionPrompt(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The caller's modifier sizes and places the button.
    TextButton(onClick = onClick, modifier = modifier) {
        // The label comes from a string resource, so it follows the app's locale.
        Text(stringResource(R.string.notification_center_upsell_enable_push_button_text))
    }
}
