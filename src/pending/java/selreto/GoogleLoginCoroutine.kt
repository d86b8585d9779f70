/*
 * Runs a sign-in request built from a credential for AddEmailFragment, then reports the outcome.
 * It needs a user session from the fragment and a device session, and passes both with the
 * credential to a call whose result is either a Failure or a Success. A failure is logged and
 * shown as a toast. A success is logged as an event. showConfirmation is cleared before the call
 * and again afterwards, whatever the outcome.
 */
package selreto

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.profile.selreto.AddEmailFragment
import app.executor.ApiClient
import app.network.Failure
import app.network.Success
import app.session2.DeviceSession
import app.session2.requireUserSession
import app.ui2.getDeviceSession
import app.ui2.getDeviceSessionFor
import app.ui3.showGenericErrorToast
import java.net.HttpURLConnection

class GoogleLoginCoroutine(private val fragment: AddEmailFragment, private val credential: String) {

    suspend fun run() {
        fragment.showConfirmation.value = false

        val userSession = fragment.requireUserSession()
        val deviceSession = getDeviceSession()

        val r = io.ktor.utils.io.o_2.R(userSession, deviceSession, credential)

        if (r is Failure) {
            val error = r.error
            ApiClient.logError(error, getDeviceSessionFor(fragment), "${fragment.screenName}.google_login.error")

            // A 403 shows the server's detail if the error data has one, and otherwise a fixed
            // invalid-Google-data message; every other code shows the generic message.
            val message = when (error.errorCode) {
                HttpURLConnection.HTTP_FORBIDDEN -> {
                    val emptyError = error.data as EmptyError?
                    emptyError?.detail ?: fragment.getString(R.string.nux_login_error_invalid_google_auth_data)
                }
                else -> fragment.getString(R.string.generic_error_message)
            }

            showGenericErrorToast(0, fragment, message)
        }

        if (r is Success) {
            DeviceSession.logEvent(session = getDeviceSessionFor(fragment), event = "${fragment.screenName}.google_login.success")
        }
        // Hide confirmation
        fragment.showConfirmation.value = false
    }
}
