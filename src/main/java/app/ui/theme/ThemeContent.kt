/*
 * Feeds a colour set, a dark flag and the touch-target setting to its content through composition
 * locals, then optionally paints a background. The file-wide opt-in is needed because
 * LocalMinimumInteractiveComponentEnforcement is an experimental Material API.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.ui.theme

import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/** Provides the theme's colours, dark flag and touch-target enforcement to content, drawn on backgroundColor when one is given. */
@Composable
fun ThemeContent(backgroundColor: Color?, colors: ThemeColors2, darkTheme: Boolean, minimumInteractiveEnforcement: Boolean, content: @Composable () -> Unit) {
    // All three values are provided together, so anything inside content reads the same mode's
    // colours and flag.
    CompositionLocalProvider(
        SocialActionButton.SmallLocalTextStyle provides colors,
        SocialActionButton.LargeLocalTextStyle provides darkTheme,
        LocalMinimumInteractiveComponentEnforcement provides minimumInteractiveEnforcement,
    ) {
        // With a null background no Surface is added. Nothing is painted, and Surface's derived
        // content colour is not set.
        if (backgroundColor != null) Surface(color = backgroundColor, content = content) else content()
    }
}
