/*
 * Describes a vertical coloured bar with margins on either side and draws it as a Box. The bar's
 * colour is taken from the current bar colour through the color mapper.
 */
package app.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import app.ui2.intToSp

/**
 * The defaults give 6 sp start margin, 3 sp bar and 6 sp end margin, so the Box is 15 sp wide in
 * total. The default color mapper copies the colour at 25% alpha.
 */
data class BarGutter(
    val startMargin: TextUnit = intToSp(6),
    val barWidth: TextUnit = intToSp(3),
    val endMargin: TextUnit = intToSp(6),
    val color: (Any?) -> Any? = MarkerStyle.quarterDpMapper,
) : ChartGutter {

    @Composable
    fun FollowResponseHandler.drawBar() {
        val density = LocalDensity.current
        val barColor = color(currentBarColor()) as Color
        // The modifier is rebuilt only when a margin, the width or the resolved colour changes;
        // density is read but is not a key.
        val modifier = remember(startMargin, endMargin, barWidth, barColor) {
            with(density) {
                // Padding wraps the width, so the total width is the sum of margins and bar, while
                // the background covers only the bar itself.
                Modifier
                    .padding(start = startMargin.toDp(), end = endMargin.toDp())
                    .width(barWidth.toDp())
                    .background(barColor)
            }
        }
        Box(modifier)
    }
}
