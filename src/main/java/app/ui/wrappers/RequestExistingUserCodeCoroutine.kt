/*
 * Asks the server to send a confirmation code to an existing user's phone, tracking progress in
 * Compose state. The number is formatted in international form and sent as a POST parameter. On
 * success the caller receives that formatted string. On failure the error flag is set and an event
 * is sent through the session's state holder, and loading is cleared after either outcome.
 */
package app.ui.wrappers

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.RequestAuthResponse
import app.executor.ApiClient
import app.network.Failure
import app.network.HttpMethod
import app.network.Success
import app.reading.ui.obtainStateHolder
import app.session2.UserSession
import androidx.compose.runtime.MutableState
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat
import com.google.i18n.phonenumbers.Phonenumber

internal suspend fun requestExistingUserCode(
    phoneFormatter: PhoneNumberUtil,
    phoneInput: Phonenumber.PhoneNumber,
    userSession: UserSession,
    onCodeRequested: (String) -> Unit,
    loading: MutableState<Boolean>,
    hasError: MutableState<Boolean>,
    phoneState: MutableState<String?>
) {
    loading.value = true
    hasError.value = false

    // International format renders, for example, a US number as "+1 650-253-0000"; the same string
    // is sent to the server and later passed to onCodeRequested.
    val phone = phoneFormatter.format(phoneInput, PhoneNumberFormat.INTERNATIONAL)!!
    val builder = ApiClient.newRequest(userSession)
    builder.method = HttpMethod.POST
    builder.setPath("/auth/phone/request/existing_user")
    builder.addParam("phone_number", phone)
    builder.responseClass = RequestAuthResponse::class.java
    builder.errorClass = EmptyError::class.java
    val request = builder.build()

    when (val result = ApiClient.awaitResult(request)) {
        is Success -> onCodeRequested(phone)
        is Failure -> {
            hasError.value = true
            // The event logs phoneState's value rather than the formatted number, and always marks
            // the error as generic because no server message is read here.
            userSession.obtainStateHolder().sendEvent(
                mapOf(
                    "phone" to phoneState.value,
                    "is_generic_error" to true,
                    "status_code" to result.error.errorCode,
                    "error" to result.error.toString()
                ),
                "add_phone.phone_submitted.error"
            )
        }
    }
    loading.value = false
}
