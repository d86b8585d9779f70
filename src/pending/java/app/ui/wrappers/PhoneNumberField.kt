/*
 * Lays out a titled phone number input in a top-aligned column: the title in body-large style, a
 * 12 dp gap, then ApiClient.PhoneNumberInput wired to the caller's value, change and focus
 * callbacks.
 */
package app.ui.wrappers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import app.executor.ApiClient
import app.ui.theme.LocalAppTextStyles

@Composable
internal fun PhoneNumberField(
    title: String,
    value: String,
    onValueChange: (String) -> Unit,
    onFocus: () -> Unit,
    placeholder: String?,
    supportingText: String?,
    focusRequester: FocusRequester?,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(title, style = LocalAppTextStyles.current.bodyLarge)
        Spacer(modifier = Modifier.Companion.height(12.dp))
        // Placeholder and supporting text pass through as given, even when null. A focus requester
        // is attached only when one is supplied; otherwise a bare Modifier is passed.
        ApiClient.PhoneNumberInput(
            value, onValueChange, { onFocus() },
            placeholder,
            supportingText,
            if (focusRequester != null) Modifier.Companion.focusRequester(focusRequester) else Modifier.Companion
        )
    }
}
