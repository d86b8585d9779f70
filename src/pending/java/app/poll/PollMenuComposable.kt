/*
 * Returns composable lambdas for a poll menu. menuContent shows three PollMenuItem entries for the
 * fixed values 1, 3 and 7, and each one passes the same onSelect. optionsRow lays out the quick
 * options in one vertically centered row.
 */
package app.poll

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import options.OptionButton
import options.quickOptions

object PollMenuComposable {

    fun menuContent(
        onSelect: (Int) -> Unit,
    ): @Composable ColumnScope.() -> Unit = {

        PollMenuItem(1, onSelect)

        PollMenuItem(3, onSelect)

        PollMenuItem(7, onSelect)
    }

    fun optionsRow(
        onSelect: (String) -> Unit,
    ): @Composable AnimatedVisibilityScope.() -> Unit = {

        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Adds one button for each quickOptions entry, in list order.
            for (option in quickOptions) {
                OptionButton(option, onSelect)
            }
        }
    }
}
