/*
 * Wraps Compose's BasicTextField so the caller owns the text state: each edit goes out through
 * onValueChange and only shows once it comes back in as value, with a plain Text placeholder drawn
 * in the same slot.
 */
package components

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

/** A bare text field that shows [placeholder] while [value] is empty. */
@Composable
fun FancyTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    placeholder: String,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
) {
    // The decoration box draws the placeholder first and then inner(), the editable text, so the
    // placeholder shows only while value.text is empty; any typed character, even a space, hides
    // it.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        decorationBox = { inner -> if (value.text.isEmpty()) Text(placeholder); inner() },
    )
}
