package app.spacing

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The padding of a bottom sheet's content: 16 dp at the sides, [vertical] above and below. */
fun Modifier.sheetPadding(vertical: Dp = 16.dp): Modifier = padding(horizontal = 16.dp, vertical = vertical)
