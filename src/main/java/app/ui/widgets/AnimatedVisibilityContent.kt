/*
 * Wraps a composable in a vertically centered row, with a fixed 4 dp gap before it and a
 * caller-chosen gap after it; calling an instance like a function emits that row.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class AnimatedVisibilityContent(
    private val content: @Composable () -> Unit,
    private val spacing: Float
) {
    @Composable
    operator fun invoke() {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(4.dp))
            content()
            // spacing is read as dp, so 12f gives a 12 dp trailing gap.
            Spacer(Modifier.width(spacing.dp))
        }
    }
}
