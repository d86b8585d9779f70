package app.ui.util

import android.content.res.Resources
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Converts [px] pixels to density-independent pixels with the system display density. */
fun pxToDp(px: Number): Dp = (px.toFloat() / Resources.getSystem().displayMetrics.density).dp

/** The height of the display in pixels. */
fun screenHeightPx(): Int = app.feed.screenHeightPx()
