/*
 * Lays out a confirmation message as a padded column: a title, a description and a full-width
 * button. The button only calls onDismiss, so actually closing the sheet is left to the caller.
 */
package ai.zalvilix.wire.profile.createaccount

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** Sheet content telling the user the email address is confirmed, with one button that closes it. */
@Composable
fun EmailConfirmedContent(onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, and full width and 24 dp padding are then added to
    // it.
    Column(modifier.fillMaxWidth().padding(24.dp)) {
        Text(stringResource(R.string.email_confirmed_title))
        Spacer(Modifier.height(8.dp))
        Text(stringResource(R.string.email_confirmed_description))
        Spacer(Modifier.height(16.dp))
        Button(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.done)) }
    }
}
