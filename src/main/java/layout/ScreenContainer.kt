/*
 * Fills the available space with one background colour and draws a screen's content on top of it.
 */
package layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A full-screen box in [backgroundColor] holding a screen's [content]. */
@Composable
fun ScreenContainer(backgroundColor: Color, content: @Composable () -> Unit) {
    // The background comes after fillMaxSize, so it paints the whole filled area.
    Box(Modifier.fillMaxSize().background(backgroundColor)) { content() }
}
