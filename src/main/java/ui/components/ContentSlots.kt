package ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import com.halilibo.richtext.ui.RichTextStyle
import com.halilibo.richtext.ui.RichTextThemeProvider

/** Whether [provideContent] has already set up the content providers. */
val localContentColor = staticCompositionLocalOf { false }

/**
 * A simple panel component for grouping UI content.
 *
 * @param modifier Modifier applied to the panel container.
 * @param chain Optional value handed to [children].
 * @param children Composable content rendered inside the panel.
 */
@Composable
fun Panel(
    modifier: Modifier = Modifier,
    chain: RichTextStyle? = null,
    children: @Composable (RichTextStyle?) -> Unit
) {
    provideContent {
        Box(modifier) {
            children(chain)
        }
    }
}

@Composable
fun provideContent(child: @Composable () -> Unit) {
    // Only the outermost call wraps in RichTextThemeProvider. Nested calls find the flag true and render child
    // directly, so the providers are not stacked twice.
    if (!localContentColor.current) {
        RichTextThemeProvider(
            { LocalTextStyle.current },
            ContentLambda.textContent,
            { LocalContentColor.current },
            ContentLambda.colorContent
        ) {
            // Set inside RichTextThemeProvider so every descendant, including nested Panels, skips the wrapping.
            CompositionLocalProvider(localContentColor provides true) {
                child()
            }
        }
    } else {
        child()
    }
}
