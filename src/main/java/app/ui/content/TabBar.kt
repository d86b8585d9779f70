package app.ui.content

import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A row of tabs on [backgroundColor], the one at [selectedIndex] marked. */
@Composable
fun TabBar(selectedIndex: Int, modifier: Modifier, backgroundColor: Color, tabs: @Composable () -> Unit) {
    TabRow(selectedTabIndex = selectedIndex, modifier = modifier, containerColor = backgroundColor, tabs = tabs)
}
