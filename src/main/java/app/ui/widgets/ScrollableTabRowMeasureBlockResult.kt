package app.ui.widgets

import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composer

/** Indicator slot content of a tab row (kind 0 scrollable, 1 fixed): draws indicator with the placed tabs' positions. */
class ScrollableTabRowMeasureBlockResult(
    val kind: Int,
    val positions: List<TabPosition>,
    val indicator: Function3<Any?, Any?, Any?, Any?>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            indicator(positions, composer, 0)
        }
    }
}
