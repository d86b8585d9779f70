/*
 * Holds shared sizes and two stateless composables that draw a horizontal rule. showDivider hands
 * off to the Material Divider in a faint content color, while showSpacer paints a full-width solid
 * box in the full ambient content color.
 */
package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object MentionDivider {
    val dividerWidth = 1.dp
    val strokeWidth = 2.dp
    val rowHeight = 52.dp


    /**
     * The height parameter becomes the Divider thickness, so the defaults give a 1 dp line in the
     * content color at 12% alpha.
     */
    @Composable
    @JvmName("showDivider")
    fun showDivider(
        modifier: Modifier = Modifier,
        height: Dp = dividerWidth,
        color: Color = LocalContentColor.current.copy(alpha = 0.12f)
    ) {
        Divider(modifier = modifier, color = color, thickness = height)
    }

    @Composable
    @JvmName("showSpacer")
    fun showSpacer(
        modifier: Modifier = Modifier,
        height: Dp = strokeWidth,
        color: Color = LocalContentColor.current,
    ) {
        // fillMaxWidth runs before height and background, so the bar spans the parent and paints
        // exactly the given height.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(height)
                .background(color)
        )
    }


}
