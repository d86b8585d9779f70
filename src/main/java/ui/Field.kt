/*
 * Wraps Material 3's outlined text field for the sign-in screens, passing the value, change
 * callback and options straight through and replacing only the typed text colour.
 */
package ui

import ai.zalvilix.wire.R
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle

/** A text field of the sign-in screens; the typed text takes the theme mode's text colour. */
@Composable
fun Field(
    value: String,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    isError: Boolean = false,
    onChange: (String) -> Unit,
) {
    // Focused and unfocused text use the same colour resource, so the text keeps its colour when
    // focus moves; border, label and error colours stay at the Material defaults.
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        modifier = modifier,
        singleLine = singleLine,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        isError = isError,
        colors = OutlinedTextFieldDefaults.colors(focusedTextColor = colorResource(R.color.text), unfocusedTextColor = colorResource(R.color.text)),
    )
}
