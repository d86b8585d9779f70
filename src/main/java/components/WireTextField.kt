package components

import ai.zalvilix.wire.R
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * The phone number field: [value] as typed, [onDone] on the keyboard's done action, the country
 * codes of [regions] as placeholder and [formatted] (the number as it will be sent) below it; the typed
 * number takes the theme mode's text colour.
 */
@Composable
fun WireTextField(
    value: String,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
    regions: List<String>,
    formatted: String,
    modifier: Modifier = Modifier,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        singleLine = true,
        placeholder = { Text(regions.firstOrNull().orEmpty()) },
        supportingText = { Text(formatted) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
        colors = OutlinedTextFieldDefaults.colors(focusedTextColor = colorResource(R.color.text), unfocusedTextColor = colorResource(R.color.text)),
    )
}
