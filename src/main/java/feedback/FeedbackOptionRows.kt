/*
 * Draws a feedback sheet's option as a full-width clickable row through composeIn with the given
 * composer; the label takes the free width, and a radio button follows unless the option
 * navigates.
 */
package feedback

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compat.composeIn
import app.feed.menu.SelectionState

/** The option rows of the feedback sheets. */
object FeedbackOptionRows {

    /** One option: [label] with a radio mark that shows [selection]; a tap calls [onClick]. */
    @JvmStatic
    fun OptionRow(label: String, onClick: Function0<*>, selection: SelectionState, composer: Composer, changed: Int) = composer.composeIn {
        Row(Modifier.fillMaxWidth().clickable { onClick.invoke() }.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f))
            // NAVIGATE rows show no radio button; otherwise the button is checked only for
            // SELECTED, and tapping it calls the same onClick as the row.
            if (selection != SelectionState.NAVIGATE) RadioButton(selected = selection == SelectionState.SELECTED, onClick = { onClick.invoke() })
        }
    }
}
