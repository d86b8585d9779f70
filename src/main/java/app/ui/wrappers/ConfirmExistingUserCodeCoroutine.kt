/*
 * Submits a phone confirmation code for an existing user and reflects the outcome in Compose
 * state. It raises the loading flag and clears any error, then builds a POST body from the
 * device's referrer details, its device data, the phone and the code. It suspends until the API
 * result arrives. Success calls onSuccess, while failure picks an error message and sends an event
 * through the session's state holder. The loading flag is reset after either branch.
 */
package app.ui.wrappers

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.ConfirmAuthResponse
import ai.zalvilix.wire.models.responses.ConfirmPhoneRequest
import app.executor.ApiClient
import app.lambdas2.ResponseHandler2
import app.network.Failure
import app.network.HttpMethod
import app.network.Success
import app.reading.ui.obtainStateHolder
import app.session2.DeviceSession
import app.session2.UserSession
import androidx.compose.runtime.MutableState
import java.net.HttpURLConnection

internal suspend fun confirmExistingUserCode(
    deviceSession: DeviceSession,
    userSession: UserSession,
    phoneNumber: String,
    code: String,
    onSuccess: () -> Unit,
    fallbackError: String,
    loading: MutableState<Boolean>,
    errorMessage: MutableState<String?>
) {
    // Clearing the old error before the request means a stale message is not shown while this
    // attempt runs.
    loading.value = true
    errorMessage.value = null

    // Referrer details may be null, in which case every referrer field in the request is null
    // while phone, code and device data are still set.
    val referralData = deviceSession.referrerDetails.value
    val deviceData = deviceSession.toDeviceData()
    val requestData = ConfirmPhoneRequest(
        playStoreReferrer = referralData?.installReferrer,
        playStoreInstallTimestamp = referralData?.installBeginTimestampSeconds,
        playStoreClickTimestamp = referralData?.referrerClickTimestampSeconds,
        playStoreInstallVersion = referralData?.installVersion,
        phoneNumber = phoneNumber,
        code = code,
        deviceData = deviceData
    )

    val builder = ApiClient.newRequest(userSession)
    builder.method = HttpMethod.POST
    builder.setPath("/auth/phone/confirm/existing_user")
    builder.setBody(requestData)
    builder.responseClass = ConfirmAuthResponse::class.java
    builder.errorClass = EmptyError::class.java
    val request = builder.build()
    request.addCallbacks(onResult = ResponseHandler2(userSession, 10))

    when (val response = ApiClient.awaitResult(request)) {
        is Success -> onSuccess()
        is Failure -> {
            // The server's detail text is preferred; if the error data is not an EmptyError or its
            // detail is null, fallbackError is shown instead.
            errorMessage.value = (response.error.data as? EmptyError)?.detail ?: fallbackError
            // Only for 400 or 403 does a non-null exception message replace the message chosen
            // above; other status codes keep the detail or fallback.
            if (response.error.errorCode == HttpURLConnection.HTTP_BAD_REQUEST ||
                response.error.errorCode == HttpURLConnection.HTTP_FORBIDDEN
            ) {
                // Client errors carry a user-facing message in the exception, when present
                response.error.exception?.message?.let { errorMessage.value = it }
            }

            val stateHolder = userSession.obtainStateHolder()
            // The event records the final message, and is_generic_error is true only when that
            // message still equals fallbackError. For example, a 500 with no detail reports true,
            // while a 400 whose exception carries its own message reports false.
            stateHolder.sendEvent(
                mapOf(
                    "phone" to phoneNumber,
                    "error_message" to errorMessage.value,
                    "is_generic_error" to (errorMessage.value == fallbackError),
                    "status_code" to response.error.errorCode,
                    "error" to response.error.toString()
                ),
                "add_phone.confirmation_code_submitted.error"
            )
        }
    }
    // Reached after both branches, so the loading indicator ends whether the code was accepted or
    // rejected.
    loading.value = false
}
