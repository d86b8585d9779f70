/*
 * A flow collector that filters or converts each value before passing it to the delegate. The
 * guard number picks the case, and each case expects a particular value type.
 */
package app.feed

import ai.zalvilix.wire.models.Article
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import app.comments.CommentState
import app.network.RealtimeMessage
import coil.size.Dimension
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt
import ui.geometry.Size as CoilSize

// Forwards values to [delegate] only when they pass the check selected by [guard].
class GuardedEmitter(
    val delegate: FlowCollector<Any?>,
    val guard: Int,
) : FlowCollector<Any?> {
    /**
     * Each case casts the value to the type it expects, so a value of another type throws
     * ClassCastException instead of being dropped.
     */
    override suspend fun emit(value: Any?) {
        when (guard) {
            // Only values above 1 pass, so 0 and 1 are dropped and 2 is forwarded.
            0 -> if ((value as Number).toInt() > 1) delegate.emit(value)
            1 -> if ((value as Number).toInt() > 1) delegate.emit(value)
            2 -> if (value as Boolean) delegate.emit(value)
            3 -> if (value as Boolean) delegate.emit(value)
            // Only empty strings pass.
            4 -> if ((value as String).isEmpty()) delegate.emit(value)
            5 -> if (value as Boolean) delegate.emit(value)
            6 -> if (value as Boolean) delegate.emit(value)
            // Only messages whose topic is exactly this string pass.
            7 -> if ((value as RealtimeMessage).topic == "diffusion_job_update") delegate.emit(value)
            // This case does not filter: every comment state is mapped to its item's id.
            8 -> delegate.emit((value as CommentState).item.id)
            9 -> delegate.emit((value as CommentState).item.id)
            // A null article is dropped, and any other article passes.
            10 -> if (value as Article? != null) delegate.emit(value)
            11 -> if ((value as Map<*, *>).isNotEmpty()) delegate.emit(value)
            12 -> {
                val size = value as Size
                val targetSize: CoilSize? = when {
                    // An unspecified size maps to the original size.
                    size == Size.Unspecified -> CoilSize.ORIGINAL
                    // Both sides must be at least 0.5 so they round to at least one pixel. For
                    // example, 100.4 x 0.3 is dropped, 100.4 x 50.6 becomes 100 x 51, and an
                    // infinite side becomes Undefined.
                    size.width >= 0.5f && size.height >= 0.5f -> CoilSize(
                        if (size.width.isFinite()) Dimension.Pixels(size.width.roundToInt()) else Dimension.Undefined,
                        if (size.height.isFinite()) Dimension.Pixels(size.height.roundToInt()) else Dimension.Undefined,
                    )
                    else -> null
                }
                if (targetSize != null) delegate.emit(targetSize)
            }
            13 -> {
                val constraints = value as Constraints
                // A zero max on either axis emits nothing, and an unbounded axis becomes Undefined
                // instead of pixels.
                val targetSize: CoilSize? = if (constraints.maxWidth != 0 && constraints.maxHeight != 0) {
                    CoilSize(
                        if (constraints.hasBoundedWidth) Dimension.Pixels(constraints.maxWidth) else Dimension.Undefined,
                        if (constraints.hasBoundedHeight) Dimension.Pixels(constraints.maxHeight) else Dimension.Undefined,
                    )
                } else null
                if (targetSize != null) delegate.emit(targetSize)
            }
            // Only false passes.
            14 -> if (!(value as Boolean)) delegate.emit(value)
            else -> if (value != null) delegate.emit(value)
        }
    }
}
