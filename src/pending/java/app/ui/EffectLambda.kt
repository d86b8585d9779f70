/*
 * A multi-purpose lambda selected by kind. Kinds 0 and 1 start a disposable effect on a
 * SystemBarController and return a ListenerDisposable carrying offsetY and the kind. Any other
 * kind places a Placeable at the sum of two packed offsets.
 */
package app.ui

import kotlin.jvm.internal.Lambda
import layout.Placeable
import layout.PlacementScope
import runtime.DisposableEffectResult
import runtime.DisposableEffectScope
import systembars.BarColorTransform
import systembars.SystemBarController

class EffectLambda(
    val target: Any?,
    val offsetX: Long,
    val offsetY: Long,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    fun startEffect(scope: DisposableEffectScope): DisposableEffectResult = when (kind) {
        0 -> {
            val controller = target as SystemBarController
            controller.setBarColor(
                offsetX,
                androidx.compose.ui.graphics.a_2.o(offsetX) > 0.5f,
                true,
                BarColorTransform.DEFAULT
            )
            ListenerDisposable(controller, offsetY, 0)
        }
        else -> {
            val controller = target as SystemBarController
            com.google.android.material.datepicker.f_2.E(controller, offsetX)
            ListenerDisposable(controller, offsetY, 1)
        }
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> startEffect(p1 as DisposableEffectScope)
        1 -> startEffect(p1 as DisposableEffectScope)
        else -> {
            val placementScope = p1 as PlacementScope
            // Both offsets are packed as x in the high and y in the low 32 bits.
            PlacementScope.place(
                placementScope,
                target as Placeable,
                (offsetX shr 32).toInt() + (offsetY shr 32).toInt(),
                (offsetX and 0xffffffffL).toInt() + (offsetY and 0xffffffffL).toInt()
            )
            Unit
        }
    }
}
