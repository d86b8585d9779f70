/*
 * Draws one bottom-sheet menu row of fixed 56 dp height whose ripple tap reports the row's
 * resolved title string to the caller.
 */
package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.layout.rowPadding
import app.ui2.rippleClickable

/** One row of a bottom-sheet menu: icon and title; a tap runs [onClick] with the row's title. */
@Composable
fun MenuItem(icon: Int, titleRes: Int, onClick: (String) -> Any?, modifier: Modifier = Modifier) {
    // The title is resolved once, so the same localized string is both shown and passed to
    // onClick; callers tell rows apart by that text.
    val title = stringResource(titleRes)
    // rippleClickable sits before height and rowPadding, so the tap area spans the full 56 dp row
    // including its padding.
    Row(
        modifier = modifier.fillMaxWidth().rippleClickable { onClick(title) }.height(56.dp).rowPadding(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so accessibility services read only the title.
        Icon(painterResource(icon), null, Modifier.size(24.dp))
        Spacer(Modifier.width(16.dp))
        Text(title)
    }
}
