/*
 * Draws a full-width section title in the labelLarge style, tappable only when a handler is given.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTextStyles

/** Title row above a search result section; with [onClick] the whole row is tappable. */
@Composable
fun SearchSectionHeader(title: String, onClick: (() -> Unit)? = null) {
    val modifier = Modifier.fillMaxWidth()
    // clickable is added before padding and only with onClick, so a header without a handler gets
    // no click semantics or ripple, and a tappable one reacts across its padding too.
    Text(
        text = title,
        modifier = (if (onClick != null) modifier.clickable(onClick = onClick) else modifier)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        style = AppTextStyles.labelLarge,
    )
}
