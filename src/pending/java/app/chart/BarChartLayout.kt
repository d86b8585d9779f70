/*
 * Builds a bar-chart row from a styled gutter bar and the given children. The pair is arranged by
 * HorizontalOffsetLayout, so the bar takes its width from its intrinsic size and its height from
 * the children.
 */
package app.chart

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import app.ui.compose.ComposeFunction3
import app.ui.layout.ChildContainer

/**
 * Shared BarGutter with all default values.
 */
@JvmField
val defaultGutter = BarGutter()

@Composable
fun FollowResponseHandler.layoutChildren(children: ComposeFunction3) {
    val gutter = resolveStyle(currentListStyle()).gutter!!
    // The style's itemSpacing is converted with the current density and halved; a spacing of 8 dp
    // gives 4 dp above and 4 dp below the children.
    val halfSpacing = with(LocalDensity.current) {
        resolveStyle(currentListStyle()).itemSpacing!!.toDp() / 2
    }
    // Content order matters: the bar is emitted first and the container second, matching the
    // gutter and chart indexes that HorizontalOffsetLayout reads.
    Layout(
        content = {
            with(gutter as BarGutter) { drawBar() }
            ChildContainer(
                modifier = Modifier.padding(top = halfSpacing, bottom = halfSpacing),
                content = children,
            )
        },
        measurePolicy = HorizontalOffsetLayout.instance,
    )
}
