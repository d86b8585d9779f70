/*
 * Draws a tooltip in a Popup that fades in and out, placed beside its anchor by
 * TooltipPositionProvider. The isVisible flag drives a MutableTransitionState kept across
 * recompositions, and the popup stays in the composition while either the current or the target
 * state is true, so a fade-out can finish. Taps on the tooltip body call onDismissTooltip, while
 * the popup's own dismiss requests call onDismiss.
 */
package app.ui

import ai.zalvilix.wire.R
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.ui.theme.LocalCardColors

/**
 * Default minimum gap kept between the tooltip and the window's top and bottom edges.
 */
val TooltipContentOffset = 16.dp
val TooltipTextStyle =
    TextStyle(
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
    )

/** Tooltip shown in a popup next to its anchor while [isVisible] is true; it fades in and out. */
@Composable
fun DrawTooltip(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onDismissTooltip: () -> Unit = { onDismiss() },
    padding: PaddingValues =
        PaddingValues(
            start = 16.dp,
            top = 8.dp,
            end = 16.dp,
            bottom = 8.dp,
        ),
    containerColor: Color = LocalCardColors.current.containerColor,
    contentColor: Color = colorResource(R.color.text_inverted),
    contentOffset: DpOffset = DpOffset.Zero,
    minVerticalMargin: Dp = TooltipContentOffset,
    maxWidth: Dp = (LocalConfiguration.current.screenWidthDp * 0.6f).dp,
    properties: PopupProperties = PopupProperties(focusable = true),
    preferHorizontalCenter: Boolean = false,
    shape: Shape = TooltipShape,
    content: @Composable () -> Unit,
) {
    // Starts at false, so a tooltip that is visible on its first composition still fades in from 0
    // instead of appearing at full alpha.
    val visibleState = remember { MutableTransitionState(false) }
    visibleState.targetState = isVisible
    // Stays composed until the fade-out has finished.
    if (visibleState.currentState || visibleState.targetState) {
        val transition = updateTransition(visibleState, label = "Tooltip")
        // Runs from 0 to 1 when shown and from 1 to 0 when hidden, with tween's default duration
        // and easing.
        val alpha by transition.animateFloat(
            transitionSpec = { tween() },
            label = "alpha",
        ) { visible -> if (visible) 1f else 0f }
        val density = LocalDensity.current
        // Rebuilt on each recomposition; as a data class with the shared no-op callback it
        // compares equal whenever these inputs match.
        val positionProvider =
            TooltipPositionProvider(
                contentOffset = contentOffset,
                density = density,
                minVerticalMargin = minVerticalMargin,
                preferHorizontalCenter = preferHorizontalCenter,
            )

        // Outside taps and back presses reported by the popup go to onDismiss, not to
        // onDismissTooltip.
        Popup(
            popupPositionProvider = positionProvider,
            onDismissRequest = { onDismiss() },
            properties = properties,
        ) {
            // Width is capped at maxWidth, by default 60% of the screen, so on a 400 dp screen
            // text wraps past 240 dp; background and clickable come before padding, so the padded
            // area is filled and tappable.
            Box(
                modifier =
                    modifier
                        .widthIn(max = maxWidth)
                        .graphicsLayer { this.alpha = alpha }
                        .background(containerColor, shape)
                        .clickable(onClick = onDismissTooltip)
                        .padding(padding),
            ) {
                // Content that reads LocalContentColor, such as plain text, takes contentColor
                // without setting its own color.
                CompositionLocalProvider(LocalContentColor provides contentColor) {
                    content()
                }
            }
        }
    }
}
