/*
 * Keeps a grid of colour cells changing. Once per second, while the scope is active, it launches
 * one FetchWithDelay per cell, and each of these tweens its cell toward a new or kept colour.
 */
package app.diffusion

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class LaunchFetches(
    private val cells: SnapshotStateList<Animatable<Color, AnimationVector4D>>,
    private val random: Random,
    private val nextColor: (Random) -> Color,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The one-second tween matches the one-second delay below, so each round of animations
        // ends about when the next round starts.
        val spec = tween<Color>(durationMillis = 1000, easing = LinearEasing)
        // Every second, start a new color animation for each cell
        while (scope.isActive) {
            for (cell in cells) {
                // Each child runs in the given scope, so cancelling that scope ends the loop and
                // any running animations.
                scope.launch(block = FetchWithDelay(random, cell, nextColor, spec))
            }
            delay(1000L)
        }
    }
}
