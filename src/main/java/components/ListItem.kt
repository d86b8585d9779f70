/*
 * Draws one full-width tappable sheet row: an icon, a fixed 12 dp gap, then a label read from a
 * string resource, with the label colour also setting the icon's tint.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** A sheet's list row: the [icon] and the [text] label in [textColor]; a tap calls [callback]. */
@Composable
fun ListItem(icon: Int, text: Int, callback: () -> Unit, textColor: Color = Color.Unspecified) {
    // clickable comes before padding, so the whole padded row reacts to taps, not just the icon
    // and label.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = callback).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Color.Unspecified is the default, so without a given colour the icon is tinted black
        // while the Text falls back to its ambient colour; a given colour tints both alike.
        Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp), tint = if (textColor == Color.Unspecified) Color.Black else textColor)
        Spacer(Modifier.width(12.dp))
        Text(stringResource(text), color = textColor)
    }
}
