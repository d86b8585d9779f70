/*
 * Lays out a header in a row and animates a leading spacer and the body in or out together, both
 * driven by the same visible flag.
 */
package app.ui.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ExpandableContent(
    private val visible: Boolean,
    private val header: @Composable () -> Unit,
    private val elevation: Float,
    private val body: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading gap is elevation dp wide, for example 8 dp when elevation is 8f.
            AnimatedVisibility(visible = visible) {
                Spacer(Modifier.width(elevation.dp))
            }
            header()
            AnimatedVisibility(visible = visible) {
                // The body gets a 4 dp gap before it and an elevation-wide gap after it.
                AnimatedVisibilityContent(body, elevation)()
            }
        }
    }
}
