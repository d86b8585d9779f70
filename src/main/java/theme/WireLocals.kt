package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import app.ui.theme.AppTextStyles

/** The theme colours under the name the sign-in screens use. */
val LocalWireColors get() = app.ui.theme.LocalThemeColors

/** The two text styles the sign-in screens use. */
object WireTypography {
    val body: TextStyle get() = AppTextStyles.bodyMedium
    val headline: TextStyle get() = AppTextStyles.headlineMedium
}

/** The sign-in screens' typography. */
val LocalWireTypography = staticCompositionLocalOf { WireTypography }
