/*
 * Keeps an item's text and its loading and selection flags in Compose state, so composables that
 * read them recompose when they change.
 */
package app.usercontent

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

internal class EditableItem(id: String) : NamedItem(id) {
    var text: String? by mutableStateOf(null)
    var isLoading: Boolean by mutableStateOf(false)
    var isSelected: Boolean by mutableStateOf(false)
}
