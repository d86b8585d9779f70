package app.compose.lambdas

import ui.verticalSlideTransition

/* synthetic */ class MorphingCountLambda(val kind: Int) : dl.m_2(1), Function1<Any?, Any?> {

    companion object {
        val forwardMorph = MorphingCountLambda(0)
        val reverseMorph = MorphingCountLambda(1)
        val scaleLayer = MorphingCountLambda(2)
    }

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val p = input as j4.p_2
                // Inside this branch kind is always 0, so the slide is built with false.
                // reverseMorph gets true.
                val x: Any = when (kind) {
                    0 -> verticalSlideTransition(p, false)
                    else -> verticalSlideTransition(p, true)
                }
                return x
            }
            1 -> {
                val p = input as j4.p_2
                val x: Any = when (kind) {
                    0 -> verticalSlideTransition(p, false)
                    else -> verticalSlideTransition(p, true)
                }
                return x
            }
            else -> {
                val scope = input as x5.m0_2
                // Fixed at 0.99f; this branch returns Unit rather than a transition.
                scope.x = 0.99f
                return Unit
            }
        }
    }
}
