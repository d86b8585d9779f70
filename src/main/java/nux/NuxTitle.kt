package nux

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppTextStyles

/** The headline at the top of an onboarding (NUX) step. */
@Composable
fun NuxTitle(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, style = AppTextStyles.headlineMedium)
}
