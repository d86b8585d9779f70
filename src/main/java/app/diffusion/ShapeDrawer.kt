/*
 * Bundles three actions behind one (Any?) -> Unit: drawing a square grid of animated colours,
 * setting progress-bar semantics, and adding a bottom barrier to a ConstraintLayout state. The
 * fields are reused by each kind, so count, amount and target mean something different in each
 * branch.
 */
package app.diffusion

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.State
import androidx.constraintlayout.core.state.State.Direction

/** Several one-argument actions sharing one class; [kind] selects which one runs. */
class ShapeDrawer(
    private val count: Int,
    private val amount: Float,
    private val target: Any?,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * Builds kind 1. The value goes into amount, the range into target and steps into count, which
     * is where branch 1 reads them back.
     */
    constructor(value: Float, range: ClosedFloatingPointRange<Float>, steps: Int) : this(steps, value, range, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Draws the cells as a count x count grid with a gap between them
                val scope = arg as DrawScope
                // The canvas is split evenly: for example, a 300 px wide canvas with count 3 gives
                // columns 100 px wide.
                val cellWidth = scope.size.width / count
                val cellHeight = scope.size.height / count
                // amount is a gap in dp, converted to pixels with the scope's density and taken
                // off each cell so that neighbouring cells stay apart.
                val gap = with(scope) { Dp(amount).toPx() }
                val cellSize = Size(cellWidth - gap, cellHeight - gap)
                // The list must hold at least count * count entries, read row by row. For example,
                // row 1, column 2 of a 3 x 3 grid reads entry 1 * 3 + 2 = 5.
                val cells = target as SnapshotStateList<Animatable<Color, AnimationVector4D>>
                for (row in 0 until count) {
                    for (column in 0 until count) {
                        scope.drawRect(
                            color = cells[row * count + column].value,
                            topLeft = Offset(column * cellWidth, row * cellHeight),
                            size = cellSize,
                        )
                    }
                }
            }
            1 -> {
                val receiver = arg as SemanticsPropertyReceiver
                val range = target as ClosedFloatingPointRange<Float>
                // amount is clamped into the range before use, and count becomes the number of
                // steps.
                receiver.progressBarRangeInfo = ProgressBarRangeInfo(amount.coerceIn(range), range, count)
            }
            else -> {
                val state = arg as State
                // count serves as the barrier's id, and the references in target are the elements
                // the barrier follows.
                val barrier = state.barrier(count, Direction.BOTTOM)
                val elements = target as Array<ConstrainedLayoutReference>
                barrier.add(*elements.map { it.id }.toTypedArray())
                // amount is a margin in dp, converted to the layout's units by the state.
                barrier.margin(state.convertDimension(Dp(amount)))
            }
        }
    }
}
