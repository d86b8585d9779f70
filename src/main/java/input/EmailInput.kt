/*
 * Provides a stateless e-mail form. The caller owns the text: it receives every edit through
 * onEmailChange and must pass the new value back as email. The caller also decides whether
 * submitting is allowed (enabled) and whether a request is running (isLoading).
 */
package input

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * An e-mail field with an error line and a submit button; submitting (button or keyboard action)
 * calls [onSubmit] only while [enabled]. [isLoading] shows progress in place of the button text.
 */
@Composable
fun EmailInput(
    email: String,
    onEmailChange: (String) -> Unit,
    errorMessage: String?,
    onSubmit: () -> Unit,
    enabled: Boolean,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester = FocusRequester(),
) {
    // The default FocusRequester is a new one on every call, so a caller that wants to move focus
    // into the field must pass its own.
    Column(modifier) {
        // The field turns red whenever errorMessage is non-null. The Done action checks enabled
        // itself, so the keyboard path follows the same rule as the button.
        OutlinedTextField(
            value = email,
            onValueChange = onEmailChange,
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            singleLine = true,
            isError = errorMessage != null,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { if (enabled) onSubmit() }),
        )
        // The error line is composed only while there is a message.
        if (errorMessage != null) {
            Text(errorMessage, modifier = Modifier.padding(top = 8.dp))
        }
        // Only enabled disables the button. isLoading changes its content but not whether it can
        // be tapped.
        Button(onClick = onSubmit, enabled = enabled, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
            // The spinner replaces the label, so the button keeps its place in the layout while
            // loading.
            if (isLoading) CircularProgressIndicator() else Text(stringResource(R.string.submit))
        }
    }
}
