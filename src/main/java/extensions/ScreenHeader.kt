/*
 * Lays out a screen's header as one column: a 48 dp icon, the title and the description in the
 * current text styles, then the caller's content, with gaps of 16, 8 and 24 dp between them.
 */
package extensions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTextStyles
import app.ui.theme.LocalAppTextStyles
import app.ui.theme.bodyMedium
import app.ui.theme.titleLarge

/** A screen's header: [icon], [title] and [description] stacked above the screen's [content]. */
@Composable
fun ScreenHeader(
    icon: Painter,
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The styles come from LocalAppTextStyles, so the header follows whatever text styles an
    // enclosing provider sets.
    val styles: AppTextStyles = LocalAppTextStyles.current
    Column(modifier) {
        // The icon has no content description, so accessibility services treat it as decoration.
        Image(icon, contentDescription = null, modifier = Modifier.size(48.dp))
        Spacer(Modifier.height(16.dp))
        Text(title, style = styles.titleLarge)
        Spacer(Modifier.height(8.dp))
        Text(description, style = styles.bodyMedium)
        Spacer(Modifier.height(24.dp))
        content()
    }
}
