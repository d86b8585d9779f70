package app.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A score row's dot in its packed colour: 12dp, full colour when highlighted, half alpha otherwise. */
@Composable
fun ScoreIndicator(highlighted: Boolean, color: Long) {
    val fill = Color(color.toULong())
    Box(Modifier.size(12.dp).background(if (highlighted) fill else fill.copy(alpha = 0.5f), CircleShape))
}
