/*
 * Draws a square grid of colored cells: one Animatable color per cell is created once, a launched
 * effect animates the cells with the same random source and color function, and a remembered
 * drawer paints them on a Canvas.
 */
package app.diffusion

import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import colors.ColorLambdas
import kotlin.random.Random

/**
 * Draws a square grid of colored cells, each color held in an [Animatable].
 *
 * @param columns the number of cells per row and per column, default is 5.
 */
@Composable
fun GridContent(
    modifier: Modifier = Modifier,
    columns: Int = 5,
    spacing: Dp = 2.dp,
    items: Random = Random,
    onResult: (Random) -> Color = ColorLambdas(13, items),
) {
    // With no keys, the cell list is built once and kept while this call stays in composition.
    val cells = remember {
        val cells = SnapshotStateList<Animatable<Color, AnimationVector4D>>()
        // With the default 5 columns this makes 25 cells, each seeded by one onResult call.
        repeat(columns * columns) {
            val color = onResult(items)
            cells.add(Animatable(color, Color.VectorConverter(color.colorSpace)))
        }
        cells
    }

    // The Unit key starts the animation once on entry and cancels it when the grid leaves
    // composition.
    LaunchedEffect(Unit, GridColorAnimation(cells, items, onResult))

    val onDraw = remember(columns, spacing) { GridDrawer(columns, spacing, cells, 0) }

    Canvas(modifier, onDraw)
}
