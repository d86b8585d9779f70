/*
 * Provides layout placement and a pager offset through one Function1 whose meaning and field types
 * depend on mode. Modes 0 and 1 are called with a PlacementScope and go through placeChildren,
 * where mode 0 stacks rows from the top and any other mode places two placeables. Other modes are
 * called with a density scope and turn the pager's page and fractional page offset into a
 * horizontal offset by blending the positions of the current and the neighboring page.
 */
package app.feed3

import app.pager.PagerPosition
import app.reading.ui.LambdaBase
import app.ui.core.Alignments
import app.ui.core.HorizontalAlignment
import app.ui.geometry.OffsetPacking
import app.ui.measure.Placeable
import app.ui.measure.PlacementScope
import app.compat.DensityScope
import app.ui.unit.OffsetValue

//   mode 0: places measured rows one below the other, each aligned horizontally.
//   mode 1: places two placeables at fixed positions.
//   other modes: offset of a pager indicator.
class PlacementLambda : LambdaBase, Function1<Any?, Any?> {
    val mode: Int
    /**
     * A list of MeasuredRow in mode 0, a Placeable in mode 1, and a page-to-position function in
     * the pager mode.
     */
    val content: Any?
    val first: Any?
    val width: Int
    /**
     * Gaps between items in a row and between rows in mode 0, the second placeable's position in
     * mode 1, and in the pager mode their sum scales the offset.
     */
    val horizontalGap: Int
    val verticalGap: Int

    // mode 1
    constructor(
        content: Placeable,
        width: Int,
        first: Placeable,
        horizontalGap: Int,
        verticalGap: Int,
    ): super(1) {
        mode = 1
        this.content = content
        this.width = width
        this.first = first
        this.horizontalGap = horizontalGap
        this.verticalGap = verticalGap
    }

    /**
     * Lets the caller choose any mode; only the other constructor fixes mode 1 with Placeable
     * types.
     */
    constructor(
        width: Int,
        horizontalGap: Int,
        verticalGap: Int,
        mode: Int,
        content: Any?,
        first: Any?,
    ): super(1) {
        this.mode = mode
        this.content = content
        this.first = first
        this.width = width
        this.horizontalGap = horizontalGap
        this.verticalGap = verticalGap
    }

    @Suppress("UNCHECKED_CAST")
    fun placeChildren(scope: PlacementScope) {
        val y = verticalGap
        val x = horizontalGap
        val w = width
        val currentMode = mode
        val secondValue = first
        val contentValue = content
        when (currentMode) {
            0 -> {
                var i = 0
                // Rows start at y 0, and each row moves y down by its height plus verticalGap.
                for (row in contentValue as List<MeasuredRow>) {
                    val alignment = secondValue as HorizontalAlignment
                    val i1 = when {
                        alignment == Alignments.START -> 0
                        // Example: width 100 and a row 60 wide give a start x of (100 - 60) / 2 =
                        // 20; END would give 40.
                        alignment == Alignments.CENTER -> (w - row.width) / 2
                        alignment == Alignments.END -> w - row.width
                        else -> throw Exception("unsupported alignment")
                    }
                    var x1 = i1
                    for (placeable in row.items as List<Placeable>) {
                        PlacementScope.place(placeable, x1, i, 0.0f)
                        // Each item after the first starts at the previous item's x plus its width
                        // plus horizontalGap.
                        x1 += placeable.width + x
                    }
                    i += row.height + y
                }
            }
            else -> {
                // Content goes at x 0 with width as its y, and the second placeable goes at
                // (horizontalGap, verticalGap).
                PlacementScope.placeRelative(scope, contentValue as Placeable, 0, w)
                PlacementScope.placeRelative(scope, secondValue as Placeable, x, y)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? = when (mode) {
        0 -> {
            placeChildren(o as PlacementScope)
            Unit
        }
        1 -> {
            placeChildren(o as PlacementScope)
            Unit
        }
        else -> {
            o as DensityScope
            val positionOf = content as Function1<Any?, Any?>
            val pager = first as PagerPosition
            val intValue = (positionOf.invoke(pager.page()) as Number).toInt()
            val offset = pager.pageOffset()
            // The neighbor is the next page for a positive offset and the previous page for a
            // negative one; offset 0 gives span 0, so the position is just that of the current
            // page.
            val span = ((positionOf.invoke(pager.page() + Math.signum(offset).toInt()) as Number).toInt() - intValue).toFloat()
            // Example: positions 40 for page 2 and 60 for page 3 with offset 0.25 give span 20 and
            // position 45.
            val position = Math.abs(offset) * span + intValue
            val i = width - 1
            // Kept within 0 to width - 1, and a width of 0 or less clamps to 0; with width 100 the
            // 45 above stays 45.
            val clamped = position.coerceIn(0.0f, (if (i < 0) 0 else i).toFloat())
            // Only the x part carries the value, the clamped position times the sum of the two
            // gaps, so a sum of 2 turns 45 into 90; y is always 0.
            val packed = OffsetPacking.pack(((horizontalGap + verticalGap) * clamped).toInt(), 0)
            OffsetValue(packed)
        }
    }
}
