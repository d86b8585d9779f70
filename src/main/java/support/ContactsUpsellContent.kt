/*
 * Lays out the contacts-sharing step as a column: a headline, a labelled switch row and a tappable
 * privacy note. It keeps no state of its own, so the caller owns the switch value and must react
 * to each change.
 */
package support

import ai.zalvilix.wire.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTextStyles

/** The contacts step: a title, the sharing switch ([isEnabled]) and a privacy-policy link. */
@Composable
fun ContactsUpsellContent(
    isEnabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onPrivacyPolicy: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.find_friends), style = AppTextStyles.headlineMedium)
        Row(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
            // weight(1f) lets the label take the row's free width, which pushes the switch to the
            // end.
            Text(stringResource(R.string.contacts), modifier = Modifier.weight(1f))
            // The switch only shows isEnabled, so it stays where it is unless the caller updates
            // isEnabled from onCheckedChange.
            Switch(checked = isEnabled, onCheckedChange = onCheckedChange)
        }
        Text(
            stringResource(R.string.contact_match_privacy),
            modifier = Modifier.clickable(onClick = onPrivacyPolicy),
        )
    }
}
