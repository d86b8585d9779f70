package app.compose.lambdas

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import commons.CommonFunctions
import app.reading.ui.LambdaBase
import drawcache.DrawCacheScope
import drawing.DrawFunctions
import drawing.DrawingScope
import drawlambdas.OutlineDrawLambda
import geometry.OffsetValues
import geometry.SizeValues
import graphics.BlendFilters
import graphics.WrappedColorFilter
import handles.HandleKind
import helpers.UiHelpers
import kotlin.Unit
import measure.LongMapper
import selection.HandleInfo
import selection.SelectionSemantics
import semantics.SemanticsConfig
import semantics.SemanticsReceiver

/**
 * Canvas, draw cache, semantics and mapping lambdas that capture [color], selected by [variant].
 */
class CanvasDrawLambda(val color: Long, val variant: Int) : LambdaBase(1), Function1<Any?, Any?> {
    fun drawFill(scope: DrawingScope) {
        when(variant) {
            // Variants 0 and 1 draw the same circle. Variant 2 draws a line.
            0,1 -> DrawFunctions.drawCircle(scope, color, 0f, 0L, null, 126)
            else -> {
                // A line one dp high along the top edge.
                val size = scope.size()
                // One dp is converted with the scope's density, so the line is 1 px at density 1
                // and 3 px at density 3.
                val thickness = scope.toPx(1f)
                val lineSize = CommonFunctions.sizeOf(SizeValues.width(size), thickness)
                val origin = OffsetValues.zero
                DrawFunctions.drawRect(scope, color, origin, lineSize, 0f, null, 0, 120)
            }
        }
    }

    override fun invoke(p: Any?): Any? = when(variant) {
        // These draw variants return Unit. The others return the mapped value or the color itself.
        0,1,2 -> drawFill(p as DrawingScope)
        3 -> {
            val scope = p as DrawCacheScope
            // This is half of the cached drawing width, so a width of 200 gives 100.
            val halfW = SizeValues.width(scope.params.size()) / 2f
            val drawCache = UiHelpers.outlineFor(scope, halfW)
            // API 29 and newer use the blend-mode filter. Older versions fall back to a
            // PorterDuffColorFilter built from the same color and mode 5.
            val porterDuffFilter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                BlendFilters.helper.blendFilter(color, 5)
            } else {
                PorterDuffColorFilter(
                    androidx.compose.ui.graphics.a_2.s(color),
                    androidx.compose.ui.graphics.a_2.u(5)
                )
            }
            val colorFilter = WrappedColorFilter(porterDuffFilter)
            scope.onDraw(OutlineDrawLambda(halfW, drawCache, colorFilter, 3))
        }
        4 -> {
            val receiver = p as SemanticsReceiver
            val key = SelectionSemantics.handleKey
            // Marks the selection handle as a cursor drawn in this color.
            val info = HandleInfo(HandleKind.Cursor, color)
            (receiver as SemanticsConfig).set(key, info)
            Unit
        }
        5 -> {
            val item = p as LongMapper

            item.map(color)

        }
        else -> color
    }
}
