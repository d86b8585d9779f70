/*
 * Gives a text field a rounded, full-width background in the current mode's input colour.
 */
package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeColors2

/** The rounded, full-width field background that an input (a text field) sits in. */
@Composable
fun InputContainer(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // The same shape is used to clip and to paint the background.
    val shape = RoundedCornerShape(8.dp)
    // Clipping before the background keeps the colour and the content inside the 8 dp corners.
    // fillMaxWidth comes after the caller's modifier.
    Box(modifier.fillMaxWidth().clip(shape).background(ThemeColors2.current.inputBackground, shape)) {
        content()
    }
}
