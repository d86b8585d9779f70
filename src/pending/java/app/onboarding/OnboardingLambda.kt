/*
 * Composable helpers for the onboarding screens: a button row for adding people, a synced list
 * with an optional empty state, a tab row layout and a labelled row. Data and callbacks come from
 * the caller, while the session, navigator and text styles come from composition locals.
 */
package app.onboarding

import a6.c_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import app.navigation.LocalNavigator
import app.session2.LocalUserSession
import app.ui.theme.LocalAppTextStyles
import common.addEmailButtons
import kotlin.jvm.internal.Ref
import labels.rowLabel
import lists.listContent
import tabs.TabPosition
import tabs.TabSlots
import tabs.placeTabs

@Composable
fun onboardingContent(
    enabled: Boolean,
    onAddByEmail: () -> Unit,
    onAddByPhone: () -> Unit,
    onAddBySync: () -> Unit,
) {
    // The argument order differs from this function's own: the modifier comes first and enabled
    // comes last.
    addEmailButtons(Modifier.fillMaxWidth(), onAddByEmail, onAddByPhone, onAddBySync, enabled)
}

@Composable
fun onboardingSyncContent(
    state: LazyListState,
    emptyContent: (@Composable () -> Unit)?,
    list: List<*>,
    showEmpty: Boolean,
) {
    val userSession = LocalUserSession.current
    val navigator = LocalNavigator.current
    // The list is always composed, and the empty content is added after it rather than replacing
    // it.
    LazyColumn(modifier = Modifier.fillMaxSize(), state = state) {
        listContent(list, navigator, userSession)
    }
    // The empty content is only shown when the list has nothing to display.
    if (emptyContent != null && list.isEmpty() && showEmpty) {
        emptyContent()
    }
}

/**
 * Returns a subcompose measure policy. Tabs are measured first with minWidth dropped, so each can
 * size to its content within the row width. The row takes the full max width and the height of its
 * tallest tab: tabs 48 and 56 pixels high give a 56-pixel row, and no tabs give 0.
 */
fun tabRowMeasurePolicy(
    tabs: @Composable () -> Unit,
    divider: @Composable () -> Unit,
    evenlySpaced: Boolean,
    indicator: @Composable (List<TabPosition>) -> Unit,
): SubcomposeMeasureScope.(Constraints) -> MeasureResult = { constraints ->
    val tabRowWidth = constraints.maxWidth
    val tabMeasurables = subcompose(TabSlots.Tabs, tabs)
    val tabConstraints = constraints.copy(minWidth = 0, maxWidth = constraints.maxWidth)
    val tabPlaceables = tabMeasurables.map { it.measure(tabConstraints) }
    // The row is as tall as its tallest tab.
    val tabRowHeight = tabPlaceables.maxByOrNull { it.height }?.height ?: 0
    val tabPositions = ArrayList<TabPosition>()
    val left = Ref.IntRef()
    val measureScope = this
    layout(tabRowWidth, tabRowHeight) {
        // The left offset holder and the position list are both created fresh on each measure pass
        // before being handed to placeTabs.
        placeTabs(
            tabPlaceables,
            measureScope,
            divider,
            evenlySpaced,
            left,
            tabPositions,
            constraints,
            tabRowHeight,
            indicator,
            tabRowWidth,
        )
    }
}

@Composable
fun labeledRow(
    padding: PaddingValues,
    selected: Boolean,
    icon: c_2,
    text: String,
) {
    // The large label style is provided around rowLabel, so the label inherits it instead of
    // receiving a style argument.
    Row(modifier = Modifier.padding(padding)) {
        ProvideTextStyle(LocalAppTextStyles.current.labelLarge) {
            rowLabel(selected, icon, text)
        }
    }
}
