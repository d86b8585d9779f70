/*
 * Two shared Compose lambdas selected by kind: kind 0 forwards composition to a content lambda
 * unless the group can be skipped, and any other kind returns a tween spec for a Boolean
 * transition segment.
 */
package app.ui

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class AnimatedEffectLambda(
    val kind: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val content = p1 as Function2<Any?, Any?, Any?>
            val composer = p2 as Composer
            var flags = (p3 as Number).toInt()
            // Bits 0xe carry the content's change state; when they are unset they are filled in as
            // 4 if the composer reports the content changed and 2 if not.
            if ((flags and 0xe) == 0) {
                flags = flags or if ((composer as Composer).changed(content)) 4 else 2
            }
            // Example: incoming flags 16 with unchanged content become 18, and 18 and 0x5b is 18,
            // so the group is skipped while the composer is skipping; incoming flags 0 become 2
            // and the content always runs.
            if ((flags and 0x5b) == 18 && (composer as Composer).skipping) {
                composer.skipToGroupEnd()
            } else {
                content.invoke(composer, flags and 0xe)
            }
            Unit
        }
        else -> {
            val segment = p1 as Transition.Segment<Boolean>
            val composer = p2 as Composer
            composer.startReplaceableGroup(-1440712661)
            // Going from false to true takes 120 ms; every other segment, including true to false,
            // takes 240 ms.
            val targetSpec = if (with(segment) { false isTransitioningTo true }) {
                tween<Any?>(120)
            } else {
                tween<Any?>(240)
            }
            composer.endReplaceableGroup()
            targetSpec
        }
    }

    companion object {
        @JvmField
        val CONTENT = AnimatedEffectLambda(0)

        @JvmField
        val SPEC = AnimatedEffectLambda(1)
    }
}
