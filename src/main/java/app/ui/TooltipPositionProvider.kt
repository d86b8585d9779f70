package app.ui

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Position provider for a tooltip.
 * Horizontally it tries: centered on the anchor (when preferred), aligned to the anchor's start,
 * aligned to the anchor's end, then a window edge. Vertically it tries: below the anchor, above it,
 * centered on its top edge, then at the bottom margin.
 * Picks the first position that fits within the window bounds.
 */
data class TooltipPositionProvider(
    val contentOffset: DpOffset,
    val density: Density,
    val minVerticalMargin: Dp = TooltipContentOffset,
    val preferHorizontalCenter: Boolean = false,
    val onPositionCalculated: (IntRect, IntRect) -> Unit = NoOpPositionCallback.Default,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val verticalMarginPx = density.run { minVerticalMargin.roundToPx() }
        // contentOffset.x is an inset from the anchor edge, and .y is a gap from the anchor's
        // bottom or top.
        val gapPx = density.run { contentOffset.x.roundToPx() }
        val offsetYPx = density.run { contentOffset.y.roundToPx() }

        val contentWidth = popupContentSize.width
        val contentHeight = popupContentSize.height
        val containerWidth = windowSize.width
        val containerHeight = windowSize.height

        val iconLeft = anchorBounds.left
        val iconTop = anchorBounds.top
        val iconRight = anchorBounds.right
        val iconBottom = anchorBounds.bottom

        // Horizontal candidates
        val centerX = iconLeft + (iconRight - iconLeft) / 2

        // Calculate x position for each alignment
        val startX = if (preferHorizontalCenter) (centerX - contentWidth / 2) else -1
        // E.g. anchor 100..140, content 200, gap 0, window 360: centered gives 20, start gives
        // 100, end gives -60, which fails.
        val leftX = iconLeft + gapPx
        val rightX = iconRight - gapPx - contentWidth
        val popupWidth = popupContentSize.width
        val containerLeft = 0
        val containerRight = windowSize.width
        // Pins to the left window edge when the anchor starts off-screen, otherwise to the right
        // edge.
        val startXPosition = if (iconLeft < 0) containerLeft else containerRight - popupWidth
        val endXPosition = if (iconRight <= containerRight) containerLeft else containerRight - popupWidth

        // Horizontal candidates in order of preference
        val xCandidates =
            if (layoutDirection == LayoutDirection.Ltr) {
                listOf(startX, leftX, rightX, startXPosition)
            } else {
                // RTL tries end alignment first and never the centered candidate.
                listOf(rightX, leftX, endXPosition)
            }

        // Without preferHorizontalCenter, startX is -1 and always fails this check. If nothing
        // fits, rightX is used even when it falls outside the window.
        val x =
            xCandidates.firstOrNull { xPos ->
                xPos >= 0 && xPos + contentWidth <= containerWidth
            } ?: rightX
        // Below the anchor, but never above the top margin.
        val primaryY = maxOf(iconBottom + offsetYPx, verticalMarginPx)
        val secondaryY = iconTop - offsetYPx - contentHeight
        val centerY = iconTop - contentHeight / 2
        val bottomThirdY = containerHeight - contentHeight - verticalMarginPx
        val y =
            listOf(primaryY, secondaryY, centerY, bottomThirdY).firstOrNull { yPos ->
                yPos >= verticalMarginPx && yPos + contentHeight <= containerHeight - verticalMarginPx
            } ?: secondaryY

        val finalPopupBounds =
            IntRect(
                left = x,
                top = y,
                right = x + contentWidth,
                bottom = y + contentHeight,
            )
        // Gets the same bounds the returned offset produces.
        onPositionCalculated(anchorBounds, finalPopupBounds)
        return IntOffset(x, y)
    }
}
