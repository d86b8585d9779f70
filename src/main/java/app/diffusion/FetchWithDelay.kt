package app.diffusion

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.TweenSpec
import androidx.compose.ui.graphics.Color
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope

/** Animates one cell to a new color, keeping its current target in about a quarter of the runs. */
class FetchWithDelay(
    private val random: Random,
    private val animatable: Animatable<Color, AnimationVector4D>,
    private val nextColor: (Random) -> Color,
    private val spec: TweenSpec<Color>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // nextFloat is in [0, 1), so about a quarter of runs animate toward the current target
        // again instead of picking a new color.
        val target = if (random.nextFloat() < 0.25f) animatable.targetValue else nextColor(random)
        animatable.animateTo(target, spec)
    }
}
