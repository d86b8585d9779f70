package app.ui.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

/** modifier taking the rest of the row's width (weight 1). */
fun RowScope.fillRemaining(modifier: Modifier): Modifier = modifier.weight(1f)
