/*
 * Provides three shared Function1 instances chosen by kind: forwardMorph and reverseMorph turn an
 * AnimatedContentTransitionScope into verticalSlideTransition's result, and scaleLayer sets a
 * graphics layer's alpha.
 */
package app.compose.lambdas

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.internal.Lambda
import ui.verticalSlideTransition

/* synthetic */ class MorphingCountLambda(val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    companion object {
        val forwardMorph = MorphingCountLambda(0)
        val reverseMorph = MorphingCountLambda(1)
        val scaleLayer = MorphingCountLambda(2)
    }

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val p = input as AnimatedContentTransitionScope<*>
                // In branch 0 the inner check always picks the false flag, and in branch 1 it
                // always picks true, so kind alone decides the flag.
                val x: Any = when (kind) {
                    0 -> verticalSlideTransition(p, false)
                    else -> verticalSlideTransition(p, true)
                }
                return x
            }
            1 -> {
                val p = input as AnimatedContentTransitionScope<*>
                val x: Any = when (kind) {
                    0 -> verticalSlideTransition(p, false)
                    else -> verticalSlideTransition(p, true)
                }
                return x
            }
            else -> {
                val scope = input as GraphicsLayerScope
                // Only alpha is written, so the layer's other properties stay as they were.
                scope.alpha = 0.99f
                return Unit
            }
        }
    }
}
