package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** Line height of body text on the sign-in screens. */
val BodyLineHeight: TextUnit = 22.sp

/** A toolbar's content: [title], and at the end the action [actionTitle] in [actionColor] that runs [onAction]. */
@Composable
fun ToolbarTitle(modifier: Modifier, title: String, actionTitle: String, actionColor: Color, onAction: () -> Unit) {
    Row(modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f))
        Text(actionTitle, Modifier.clickable(onClick = onAction), color = actionColor)
    }
}
