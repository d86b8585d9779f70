/*
 * Resolves the label string once per composition and uses it both for display and as the click
 * argument. Callers therefore tell rows apart by their localized text.
 */
package ai.zalvilix.wire.profile.self

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTextStyles

/** A settings sheet's option row: icon and label; a click passes the label to [onClick]. */
object OptionRows {
    @Composable
    fun OptionRow(iconResId: Int, textResId: Int, onClick: (String) -> Unit) {
        val text = stringResource(textResId)
        // clickable comes before padding, so taps on the padded area also count.
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onClick(text) }.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // contentDescription is null, so accessibility services read the row by its label
            // alone.
            Icon(painterResource(iconResId), contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(12.dp))
            Text(text, style = AppTextStyles.bodyMedium)
        }
    }
}
