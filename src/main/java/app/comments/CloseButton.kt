package app.comments

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.compose.ThemeHolder

/** The sheet's close (x) button; onClick runs when it is tapped. */
@Composable
fun CloseButton(onClick: () -> Any?) {
    IconButton(onClick = { onClick() }) { ThemeHolder.themeState.invoke(currentComposer, 0) }
}
