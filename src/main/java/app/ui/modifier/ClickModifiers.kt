package app.ui.modifier

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

/** Lets the element take the row's width left over after its fixed-size siblings. */
fun RowScope.fillRemainingWidth(modifier: Modifier): Modifier = modifier.weight(1f)

/** Calls onClick when the element is pressed and released. */
fun Modifier.pressClickable(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
