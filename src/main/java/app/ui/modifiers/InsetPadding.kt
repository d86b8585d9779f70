package app.ui.modifiers

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The screen's content inset: 16 dp at the sides (mode 0), or on every side (any other mode). */
fun Modifier.insetPadding(mode: Int = 0): Modifier = if (mode == 0) padding(horizontal = 16.dp) else padding(16.dp)
