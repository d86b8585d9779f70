/*
 * Interprets one captured Long by variant: as a packed Compose color for canvas fills, as an
 * outline handle image drawn through a tinted cache, or as a cursor selection handle's semantics
 * offset. Variant 5 hands the Long to a LongMapper, and any other variant returns it unchanged.
 * invoke casts its single argument to the receiver type that variant expects, so a mismatched
 * argument throws ClassCastException.
 */
package app.compose.lambdas

import androidx.compose.ui.geometry.Size
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.drawscope.DrawScope
import drawlambdas.OutlineDrawLambda
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.createHandleImage
import kotlin.Unit
import measure.LongMapper
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Canvas, draw cache, semantics and mapping lambdas that capture [color], selected by [variant].
 */
class CanvasDrawLambda(val color: Long, val variant: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    fun drawFill(scope: DrawScope) {
        when(variant) {
            // Variants 0 and 1 fill a circle using DrawScope's default center and radius; variant
            // 2 takes the line branch.
            0,1 -> scope.drawCircle(Color(color.toULong()))
            else -> {
                // A line one dp high along the top edge.
                val size = scope.size
                // The dp value is converted through the scope's density. For example, density 2.5
                // gives a 2.5 px line, so a 300 px wide canvas gets a 300 by 2.5 rectangle at the
                // origin.
                val thickness = with(scope) { 1.dp.toPx() }
                val lineSize = Size(size.width, thickness)
                scope.drawRect(Color(color.toULong()), Offset.Zero, lineSize)
            }
        }
    }

    override fun invoke(p: Any?): Any? = when(variant) {
        0,1,2 -> drawFill(p as DrawScope)
        3 -> {
            val scope = p as CacheDrawScope
            // Half the cache width sizes the handle image and is also passed to the outline
            // lambda; a 40 px wide cache gives 20f.
            val halfW = scope.size.width / 2f
            val drawCache = scope.createHandleImage(halfW)
            // API 29 and newer use the blend-mode filter. Older versions fall back to a
            // PorterDuffColorFilter built from the same color and mode 5 (ColorFilter.tint, SrcIn).
            val colorFilter = ColorFilter.tint(Color(color.toULong()), BlendMode.SrcIn)
            scope.onDrawWithContent(OutlineDrawLambda(halfW, drawCache, colorFilter, 3))
        }
        4 -> {
            val receiver = p as SemanticsPropertyReceiver
            val key = SelectionHandleInfoKey
            // Here the captured Long is read as a packed Offset rather than as a color.
            val info = SelectionHandleInfo(Handle.Cursor, Offset(color), SelectionHandleAnchor.Middle, true)
            (receiver as SemanticsConfiguration).set(key, info)
            Unit
        }
        5 -> {
            val item = p as LongMapper

            // The mapper's result becomes invoke's return value.
            item.map(color)

        }
        else -> color
    }
}
