package app.ui.content

import androidx.compose.material.Text
import androidx.compose.material.TextButton as MaterialTextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppTextStyles
import app.ui.theme.ThemeColors2

/** A borderless button showing [text] in the accent colour; a tap calls [onClick]. */
@Composable
fun TextButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    MaterialTextButton(onClick = onClick, modifier = modifier) {
        Text(text, color = ThemeColors2.current.accent, style = AppTextStyles.labelLarge)
    }
}
