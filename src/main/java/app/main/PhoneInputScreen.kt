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
import androidx.compose.runtime.rememberCoroutineScope
import app.session2.LocalUserSessionLookup
import app.ui.wrappers.requestExistingUserCode
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.launch

/**
 * The phone number entry of account creation and onboarding: [title], [description], the number field
 * (focused through [focusRequester]) and a button that asks the server to send the signed-in account a code for
 * the number (/auth/phone/request/existing_user) and then hands the formatted number to [onSubmit].
 */
@Composable
fun PhoneInputScreen(onSubmit: (String) -> Unit, modifier: Modifier, title: String, description: String, focusRequester: FocusRequester?) {
    var phone by remember { mutableStateOf("") }
    val session = LocalUserSessionLookup.current
    val scope = rememberCoroutineScope()
    val loading = remember { mutableStateOf(false) }
    val hasError = remember { mutableStateOf(false) }
    val phoneUtil = PhoneNumberUtil.getInstance()
    // As the sign-in's number field: only a number given with its country code parses.
    val parsed = runCatching { phoneUtil.parse(phone, null) }.getOrNull()
    Column(modifier) {
        Text(title)
        Spacer(Modifier.height(8.dp))
        Text(description)
        Spacer(Modifier.height(12.dp))
        val field = Modifier.fillMaxWidth()
        TextField(phone, { phone = it }, if (focusRequester != null) field.focusRequester(focusRequester) else field)
        Spacer(Modifier.height(12.dp))
        if (hasError.value) Text(stringResource(R.string.generic_error_message))
        Button({ scope.launch { requestExistingUserCode(phoneUtil, parsed!!, session, onSubmit, loading, hasError, mutableStateOf(phone)) } },
            Modifier.fillMaxWidth(), enabled = parsed != null && !loading.value) { Text(stringResource(R.string.done)) }
    }
}
