/*
 * Frames a screen as a full-size column: a row with a back button and title across the top, then
 * the screen's own content underneath.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A screen with a top bar (back button running [action], then [title]) above its [content]. */
@Composable
fun TopBar(action: () -> Unit, title: String, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize()) {
        // Centres the back button and title vertically within the one row.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The press calls action directly, with nothing else run first.
            IconButton(onClick = action) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            Text(title)
        }
        // Content follows the bar in the same column, so it starts below the bar instead of under
        // it.
        content()
    }
}
