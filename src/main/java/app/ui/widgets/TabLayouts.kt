/*
 * Provides two tab-row wrappers and a shared scroll animation. TabsContainer paints a Surface and
 * passes its sizing, indicator, divider and tabs on to TabRowContent. ExpandableSection builds a
 * remembered TabRowMeasurePolicy and hands it to a full-width SubcomposeLayout.
 * ScrollAnimationSpec is a 250 ms FastOutSlowInEasing tween. In both wrappers, the default
 * indicator reads tabPositions[selectedIndex], so selectedIndex must be a valid tab index.
 */
@file:JvmName("TabLayouts")

package app.ui.widgets

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Used as the default indicatorHeight of TabsContainer.
 */
val TAB_ROW_HEIGHT = 90.dp

//=========================================================================================
//  WRAPPERS..........
//=========================================================================================

/**
 * Tab layout container drawn on a Surface
 */
@Composable
@JvmName("TabsContainer")
fun TabsContainer(
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
    contentColor: Color = contentColorFor(backgroundColor),
    rowHeight: Dp = TabRowPadding,
    indicatorHeight: Dp = TAB_ROW_HEIGHT,
    indicator: @Composable (List<TabPosition>) -> Unit = { tabPositions ->
        TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(tabPositions[selectedIndex]))
    },
    divider: @Composable () -> Unit = {},
    tabs: @Composable () -> Unit
) {
    // contentColor defaults to contentColorFor(backgroundColor), which picks the theme's matching
    // content color for theme colors.
    Surface(
        modifier = modifier,
        color = backgroundColor,
        contentColor = contentColor
    ) {
        TabRowContent(
            selectedIndex = selectedIndex,
            rowHeight = rowHeight,
            indicatorHeight = indicatorHeight,
            indicator = indicator,
            divider = divider,
            tabs = tabs
        )
    }
}

/**
 * Full-width tab row measured with a SubcomposeLayout
 */
@Composable
fun ExpandableSection(
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    isExpanded: Boolean = true,
    indicator: @Composable (List<TabPosition>) -> Unit = { tabPositions ->
        TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(tabPositions[selectedIndex]))
    },
    body: @Composable () -> Unit = {},
    tabs: @Composable () -> Unit
) {
    // The policy is rebuilt only when one of these four arguments changes; selectedIndex and
    // modifier are not keys, so selectedIndex reaches the policy only through the indicator
    // lambda.
    val measurePolicy = remember(tabs, body, isExpanded, indicator) {
        TabRowMeasurePolicy(tabs, body, isExpanded, indicator)
    }
    // selectableGroup marks the children as one selection group for accessibility, and the measure
    // policy composes and places all content itself.
    SubcomposeLayout(
        modifier = modifier
            .fillMaxWidth()
            .selectableGroup(),
        measurePolicy = measurePolicy
    )
}

//=========================================================================================
//  SCROLL ANIMATION SPEC....
//=========================================================================================

/**
 * Standard scroll animation spec
 */
val ScrollAnimationSpec = tween<Float>(
    durationMillis = 250,
    easing = FastOutSlowInEasing
)
