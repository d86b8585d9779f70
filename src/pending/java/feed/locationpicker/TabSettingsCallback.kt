/*
 * Supplies the tab settings composables. Content renders the screen, and TabList draws a
 * reorderable list whose rows come from the fragment. Each drag reported by the reorder state
 * calls invoke, which moves an entry in selectedItems.
 */
package feed.locationpicker

import ai.zalvilix.wire.feed.setttings.TabSettingsFragment
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import dragdrop.reorderable
import lists.VerticalList
import reorder.DragPosition
import reorder.rememberReorderState
import ui.Modifier

internal class TabSettingsCallback(private val fragment: TabSettingsFragment) {
    @Composable
    fun Content() {
        TabSettingsFragment.renderScreen(fragment)
    }

    @Composable
    fun TabList() {
        val reorderState = rememberReorderState({ from, to -> invoke(from, to) })
        VerticalList(d_2.c(Modifier.reorderable(reorderState)), reorderState.listState) {
            // Rows of the draggable tab list
            fragment.tabListItems(this, reorderState)
        }
    }

    operator fun invoke(from: DragPosition, to: DragPosition) {
        val fromIndex = from.index
        val toIndex = to.index
        // Removing first shifts later items down, so moving from 1 to 3 in [a, b, c, d] gives [a,
        // c, d, b].
        fragment.selectedItems.add(toIndex, fragment.selectedItems.removeAt(fromIndex))
    }
}
