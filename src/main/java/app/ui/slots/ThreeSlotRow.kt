/*
 * Places up to three optional composables in one Box: start at the vertical-centre start edge,
 * middle at the centre and end at the end edge. A null slot is left out. Slots can overlap because
 * each is aligned independently.
 */
package app.ui.slots

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class ThreeSlotRow(
    private val modifier: Modifier,
    private val weight: Float,
    private val startSlot: (@Composable () -> Unit)?,
    private val middleSlot: (@Composable () -> Unit)?,
    private val endSlot: (@Composable () -> Unit)?
) {

    @Composable
    operator fun invoke() {
        // The weight value serves as a minimum height in dp; 56f gives a row at least 56.dp tall.
        val boxModifier = modifier.heightIn(min = Dp(weight))
        Box(
            modifier = boxModifier
        ) {
            if (startSlot != null) {
                Box(modifier = Modifier.align(Alignment.CenterStart)) {
                    startSlot()
                }
            }
            if (middleSlot != null) {
                Box(modifier = Modifier.align(Alignment.Center)) {
                    middleSlot()
                }
            }
            if (endSlot != null) {
                Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                    endSlot()
                }
            }
        }
    }
}
