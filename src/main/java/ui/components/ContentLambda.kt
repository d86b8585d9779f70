package ui.components

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Providers are kept as lambda values so they can be passed as arguments, as provideContent does
 * with Surface.
 */
object ContentLambda {

    // Applies the given text style to the content.
    val textContent: @Composable (TextStyle, @Composable () -> Unit) -> Unit = { textStyle, content ->
        ProvideTextStyle(textStyle, content)
    }

    // Applies the given content color to the content.
    val colorContent: @Composable (Color, @Composable () -> Unit) -> Unit = { color, content ->
        CompositionLocalProvider(LocalContentColor provides color) {
            content()
        }
    }
}
