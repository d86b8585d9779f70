package nux

import ai.zalvilix.wire.R
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.ui.theme.AppTextStyles

/** The headline at the top of an onboarding (NUX) step. */
@Composable
fun NuxTitle(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, color = colorResource(R.color.text), style = AppTextStyles.headlineMedium)
}
