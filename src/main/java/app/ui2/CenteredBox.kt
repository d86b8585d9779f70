/*
 * Fills the space it is given and centres one composable child in it.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** [content] centred in the whole space. */
@Composable
fun CenteredBox(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // fillMaxSize comes after the caller's modifier, so padding passed in shrinks the centring
    // area.
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) { content() }
}
