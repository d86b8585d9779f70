package app.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The tooltip bubble's default shape: 8dp rounded corners. */
val TooltipShape = RoundedCornerShape(8.dp)
