package app.reading.ui

import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.theme.AppTextStyles

/** A block of body text on the surface colour (a highlight's quoted text). */
@Composable
fun TextBlock(text: String) {
    Surface {
        Text(text, style = AppTextStyles.bodyMedium)
    }
}
