package app.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ai.zalvilix.wire.R

/**
 * The phone number entry of account creation and onboarding: [title], [description], the number field
 * (focused through [focusRequester]) and a button that hands the typed number to [onSubmit].
 */
@Composable
fun PhoneInputScreen(onSubmit: (String) -> Unit, modifier: Modifier, title: String, description: String, focusRequester: FocusRequester?) {
    var phone by remember { mutableStateOf("") }
    Column(modifier) {
        Text(title)
        Spacer(Modifier.height(8.dp))
        Text(description)
        Spacer(Modifier.height(12.dp))
        val field = Modifier.fillMaxWidth()
        TextField(phone, { phone = it }, if (focusRequester != null) field.focusRequester(focusRequester) else field)
        Spacer(Modifier.height(12.dp))
        Button({ onSubmit(phone) }, Modifier.fillMaxWidth(), enabled = phone.isNotBlank()) { Text(stringResource(R.string.done)) }
    }
}
