/*
 * Two composables wrap the Material Button with shared parameters. LargeAppButton forwards every
 * argument to AppButton and differs only in its default padding and shape. AppButton draws a flat
 * button whose content is either the text label or a 16dp spinner while loading. Default text
 * style, shape and colours are read from composition locals, so they resolve from the theme active
 * at the call site.
 */
package app.ui.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.foundation.layout.size
import app.ui.theme.SocialActionButton.LocalCardColors as LocalAppShapes
import app.ui.theme.LocalAppTypography
import app.ui.theme.ThemeColors2
import app.ui.theme.buttonText

/**
 * AppButton's default padding; largePadding below adds 4dp on each side horizontally and keeps the
 * same 6dp vertical.
 */
val smallPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp)
val largePadding = PaddingValues(horizontal = 16.dp, vertical = 6.dp)

@Composable
fun LargeAppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    textStyle: TextStyle = LocalAppTypography.current.buttonText,
    colors: ButtonColors = appButtonColors(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = largePadding,
    shape: Shape = LocalAppShapes.current.roundedButton,
) {
    // Arguments are passed by position, so their order must match AppButton's parameter list
    // exactly.
    AppButton(text, onClick, modifier, enabled, loading, textStyle, colors, border, contentPadding, shape)
}

@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    textStyle: TextStyle = LocalAppTypography.current.buttonText,
    colors: ButtonColors = appButtonColors(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = smallPadding,
    shape: Shape = LocalAppShapes.current.button,
) {
    // Elevation is fixed at 0dp so the button stays flat. The loading flag only swaps the content,
    // so clicks still reach onClick unless enabled is false.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = shape,
        border = border,
        colors = colors,
        contentPadding = contentPadding,
        // The label, or a small spinner in its place while loading.
        content = { if (loading) CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp) else Text(text, style = textStyle) },
    )
}

/** The app's button colours: the accent behind the button text colour. */
@Composable
fun appButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
    backgroundColor = ThemeColors2.current.buttonBackground,
    contentColor = ThemeColors2.current.buttonText,
)
