/*
 * Measures a tab row during layout. It subcomposes the tabs, splits the available width evenly
 * among them, and sizes every tab to the tallest one's height. It then hands the placeables and
 * its inputs to TabRowMeasureBlock, which places the tabs, the body and the indicator when
 * showIndicator is set.
 */
package app.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

/** Measures a full-width row of equal-width tabs as tall as the tallest; TabRowMeasureBlock places them, body and (when showIndicator) indicator. */
@Suppress("UNCHECKED_CAST")
class TabRowMeasurePolicy(
    val tabs: Any,
    val body: Any,
    val showIndicator: Boolean,
    val indicator: Any
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    /**
     * This runs on every measure pass, so the tabs are subcomposed again each time.
     */
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        val tabRowWidth = constraints.maxWidth
        val measurables = scope.subcompose(TabRowSlot.Tabs, tabs as @Composable () -> Unit)
        // Integer division drops the remainder. For example, 360 px split among 7 tabs gives 51 px
        // each, leaving 3 px unused at the end. With no tabs the width is 0.
        val tabWidth = if (measurables.isEmpty()) 0 else tabRowWidth / measurables.size
        // Each tab's height is asked at the shared width, so text wrapping is taken into account.
        // The row is 0 px tall when empty.
        val tabRowHeight = measurables.maxOfOrNull { it.maxIntrinsicHeight(tabWidth) } ?: 0
        // Equal minimum and maximum values force every tab to exactly tabWidth by tabRowHeight.
        val tabConstraints = constraints.copy(minWidth = tabWidth, maxWidth = tabWidth, minHeight = tabRowHeight, maxHeight = tabRowHeight)
        val placeables = ArrayList(measurables.map { it.measure(tabConstraints) })
        // A fresh IntRef and an empty list are passed to TabRowMeasureBlock on each pass.
        return scope.layout(
            tabRowWidth,
            tabRowHeight,
            placementBlock = TabRowMeasureBlock(
                placeables, scope, body as Function2<androidx.compose.runtime.Composer, Int, Unit>, showIndicator, kotlin.jvm.internal.Ref.IntRef(), ArrayList(),
                constraints.value, tabRowHeight, indicator.castTo(), tabRowWidth
            ) as Placeable.PlacementScope.() -> Unit
        )
    }
}
