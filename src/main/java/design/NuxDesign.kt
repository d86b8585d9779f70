package design

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTextStyles

/** Spacing and text styles shared by the sign-in (NUX) screens; their text takes the theme mode's text colour. */
object NuxDefaults {
    val spacing: Dp = 16.dp

    @Composable
    fun titleStyle(): TextStyle = AppTextStyles.titleLarge.copy(color = colorResource(R.color.text))

    @Composable
    fun bodyStyle(): TextStyle = AppTextStyles.bodyMedium.copy(color = colorResource(R.color.text))
}

/** The vertical gap between the blocks of a sign-in screen. */
val DefaultSpacing: Dp = NuxDefaults.spacing

/** The same gap, under the name some screens use. */
val ContentSpacing: Dp = NuxDefaults.spacing

/** Title text style of the sign-in screens. */
@Composable
fun titleStyle(): TextStyle = NuxDefaults.titleStyle()

/** Title text style of the sign-in screens, under the name some screens use. */
@Composable
fun titleTextStyle(): TextStyle = NuxDefaults.titleStyle()

/** Body text style of the sign-in screens. */
@Composable
fun bodyTextStyle(): TextStyle = NuxDefaults.bodyStyle()

/** The main call-to-action button of a sign-in screen; shows a spinner instead of its text while [isLoading]; disabled, it is dimmed from the theme mode's text colour. */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
) {
    val textColor = colorResource(R.color.text)
    val colors = androidx.compose.material3.ButtonDefaults.buttonColors(disabledContainerColor = textColor.copy(alpha = 0.12f), disabledContentColor = textColor.copy(alpha = 0.38f))
    androidx.compose.material3.Button(onClick = onClick, modifier = modifier, enabled = enabled && !isLoading, colors = colors) {
        if (isLoading) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Text(text)
    }
}

/** [PrimaryButton] with named arguments in the order some screens pass them. */
@Composable
fun Button(modifier: Modifier = Modifier, text: String, enabled: Boolean = true, onClick: () -> Unit) =
    PrimaryButton(text, onClick, modifier, enabled)
