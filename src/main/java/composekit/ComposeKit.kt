/*
 * Builds entries of a Material (not Material3) dropdown menu from resource ids, where 0 marks "no
 * colour resource" for the icon or the label.
 */
package composekit

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** Small Compose building blocks shared by sheets: the dropdown menu entry of the profile menu. */
object ComposeKit {

    /** One dropdown menu entry: icon and label; a colour id of 0 keeps the default colour. */
    @Composable
    fun menuItem(
        iconRes: Int,
        labelRes: Int,
        iconColorRes: Int,
        textColorRes: Int,
        disabled: Boolean,
        onClick: Function0<*>,
    ) {
        // Only a non-zero id is resolved; 0 becomes Color.Unspecified, which the Text below treats
        // as its default colour.
        val iconColor = if (iconColorRes != 0) colorResource(iconColorRes) else Color.Unspecified
        val textColor = if (textColorRes != 0) colorResource(textColorRes) else Color.Unspecified
        // disabled is inverted into enabled, so a disabled entry ignores taps.
        DropdownMenuItem(onClick = { onClick.invoke() }, enabled = !disabled) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon cannot use Unspecified, since Icon would then draw it untinted; without
                // a colour id it takes LocalContentColor, the same colour the menu's other content
                // uses.
                Icon(painterResource(iconRes), null, Modifier.size(20.dp), tint = if (iconColorRes != 0) iconColor else androidx.compose.material.LocalContentColor.current)
                Spacer(Modifier.width(12.dp))
                Text(stringResource(labelRes), color = textColor)
            }
        }
    }
}
