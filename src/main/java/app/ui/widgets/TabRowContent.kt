package app.ui.widgets

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp

/** Default edge padding of TabsContainer: Material's scrollable tab row padding. */
val TabRowPadding: Dp = TabRowDefaults.ScrollableTabRowPadding

/** Scrollable row of tabs with rowHeight as edge padding and indicatorHeight as minimum tab width (TabContentLambda's body). */
@Suppress("UNCHECKED_CAST")
@Composable
fun TabRowContent(
    selectedIndex: Int,
    rowHeight: Dp,
    indicatorHeight: Dp,
    indicator: @Composable (List<TabPosition>) -> Unit,
    divider: @Composable () -> Unit,
    tabs: @Composable () -> Unit
) {
    TabContentLambda(
        rowHeight.value,
        indicatorHeight.value,
        tabs as Function2<androidx.compose.runtime.Composer, Int, Unit>,
        divider as Function2<androidx.compose.runtime.Composer, Int, Unit>,
        selectedIndex,
        indicator.castTo()
    ).invoke(currentComposer, 0)
}
