/*
 * Checks visibility in one of two setups, picked by constructor: the View constructor sets variant
 * 0, the other sets variant 1. Variant 0 measures how much of a layout position overlaps the
 * view's locally visible rect. It calls callback only when the at-or-above-threshold result flips,
 * then stores that result in state. Variant 1 forwards a Long to
 * ComposableRenderer.updateVisibility. The fields are typed Any so both setups fit, and invoke
 * casts them back.
 */
package app.feed3

import android.graphics.Rect
import android.view.View
import app.render.ComposableRenderer
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * Reports whether a view is visible enough, and updates [state] when that changes.
 */
class VisibilityLambda : Function1<Any?, Any?> {
    @JvmField
    val variant: Int

    @JvmField
    val target: Any
    @JvmField
    val rect: Any
    @JvmField
    val threshold: Float
    @JvmField
    val callback: Function1<Any?, Any?>
    @JvmField
    val state: Any

    constructor(view: View, viewRect: Rect, fraction: Float, onVisible: Function1<Any?, Any?>, isVisibleState: h5.k1_2) {
        variant = 0
        target = view
        rect = viewRect
        threshold = fraction
        callback = onVisible
        state = isVisibleState
    }

    /**
     * Argument order differs from field order: bounds goes to rect and tracker goes to state.
     */
    constructor(holderRef: dl.a0_2, targetFraction: Float, bounds: k4.h_2, tracker: k4.m_2, onVisible: Function1<Any?, Any?>) {
        variant = 1
        target = holderRef
        threshold = targetFraction
        rect = bounds
        state = tracker
        callback = onVisible
    }

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val position = p1 as k6.v_2
                val view = target as View
                val viewRect = rect as Rect

                // getLocalVisibleRect fills viewRect, so the overlap below uses the view's current
                // visible bounds.
                if (view.isAttachedToWindow && view.getLocalVisibleRect(viewRect)) {
                    val frame = androidx.compose.ui.layout.a_2.g(position)
                    // Example: viewRect from 0 to 500, frame.b 100.2 and frame.d 400.7 give 101
                    // and 400, a height of 299. Over a divisor of 300 that is about 0.997, which
                    // passes a threshold of 0.5.
                    val visTop = max(viewRect.top, ceil(frame.b).toInt())
                    val visBottom = min(viewRect.bottom, frame.d.toInt())

                    val visibleHeight = visBottom - visTop
                    // Negative overlap counts as 0. The divisor is the low 32 bits of
                    // position.G(). If that divisor is 0, a positive height gives Infinity, which
                    // passes, and a zero height gives NaN, which fails.
                    val visibleFraction = (if (visibleHeight >= 0) {
                        visibleHeight.toFloat()
                    } else {
                        0f
                    }) / (position.G() and 0xffffffffL).toInt()
                    val isVisibleEnough = visibleFraction >= threshold

                    val visibleState = state as h5.k1_2
                    if (isVisibleEnough != visibleState.value as Boolean) {
                        // callback runs before state is written, so it still sees the previous
                        // value in state.
                        callback.invoke(isVisibleEnough)
                        visibleState.value = isVisibleEnough
                    }
                } else {
                    val visibleState = state as h5.k1_2
                    if (visibleState.value as Boolean) {
                        // Not visible at all: reset to false
                        callback.invoke(false)
                        visibleState.value = false
                    }
                }

                return Unit
            }
            else -> {
                val value = (p1 as Number).toLong()

                // v must be non-null, otherwise !! throws NullPointerException.
                val element = (target as dl.a0_2).v
                ComposableRenderer.updateVisibility(element!! as k4.k_2, value, threshold, rect as k4.h_2, state as k4.m_2, callback)

                return Unit
            }
        }
    }
}
