package app.ui.layout

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The horizontal padding of a full-width list row (16 dp unless given). */
fun Modifier.rowPadding(horizontal: Dp = 16.dp): Modifier = padding(horizontal = horizontal)
