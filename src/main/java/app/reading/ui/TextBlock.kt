/*
 * Shows a plain string as Text on a Material Surface.
 */
package app.reading.ui

import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun TextBlock(text: String) {
    Surface {
        Text(text)
    }
}
