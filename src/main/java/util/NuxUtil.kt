package util

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.fragment.app.Fragment
import app.session2.DeviceSession
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale
import app.session2.deviceSession
import modifiers.contentPadding

/** The device-wide session (available before sign-in). */
fun Fragment.getDeviceSession(): DeviceSession = deviceSession

/** Logs that this fragment's screen was shown. */
fun Fragment.logScreenShown() = deviceSession.logEvent("screen_shown", mapOf("screen" to javaClass.simpleName))

/** The confirmation-code step: the code field, a confirm button and a back button; its typed code takes the theme mode's text colour. */
@Composable
fun NuxConfirmContent(
    confirmCodeValue: String,
    onDigitsChanged: (String) -> Unit,
    onConfirmClick: () -> Unit,
    onBackClick: () -> Unit,
    focusRequester: FocusRequester,
) {
    Column(Modifier.fillMaxWidth().contentPadding()) {
        Text("Enter the code")
        OutlinedTextField(
            value = confirmCodeValue,
            onValueChange = { value -> onDigitsChanged(value.filter(Char::isDigit)) },
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            colors = OutlinedTextFieldDefaults.colors(focusedTextColor = colorResource(R.color.text), unfocusedTextColor = colorResource(R.color.text)),
        )
        design.PrimaryButton(stringResource(R.string.generic_continue), onConfirmClick, Modifier.fillMaxWidth(), enabled = confirmCodeValue.isNotEmpty())
        TextButton(onClick = onBackClick) { Text("Back") }
    }
}

/** The calling codes ("+1", "+44", ...) of the regions [phoneNumberUtil] supports, the device's own region first. */
@Composable
fun rememberPhoneRegions(phoneNumberUtil: PhoneNumberUtil): List<String> = remember(phoneNumberUtil) {
    val own = Locale.getDefault().country
    phoneNumberUtil.supportedRegions.sortedBy { if (it == own) "" else it }
        .map { "+" + phoneNumberUtil.getCountryCodeForRegion(it) }.distinct()
}
