/*
 * Runs a Google sign-in for the welcome screen by sending the given ID token as a POST to the
 * Google sign-in path and suspending until the request completes. The fragment's isSigningIn flag
 * is raised before the request and lowered after the result is handled. On success, the parsed
 * ConfirmAuthResponse goes to WelcomeFragment.handleAuthResponse. On failure, the error is logged
 * and a toast is chosen from the error code.
 */
package app.nux2

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.login.WelcomeFragment
import ai.zalvilix.wire.models.responses.ConfirmAuthResponse
import ai.zalvilix.wire.models.responses.GoogleVerifyRequest
import app.executor.ApiClient
import app.network.Failure
import app.network.HttpMethod
import app.network.Success
import app.session2.DeviceSession
import app.ui2.getDeviceSession
import app.ui2.getDeviceSessionFor
import app.ui3.showFragmentResourceToast
import kotlinx.coroutines.CoroutineScope

class GoogleSignInCoroutine(val fragment: WelcomeFragment, val idToken: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Setting the flag before any network work lets observers of isSigningIn see the request
        // as in flight for its whole duration.
        fragment.isSigningIn.value = true
        val session = getDeviceSession()
        val googleSignInRequest =
            GoogleVerifyRequest(idToken, null, io.ktor.utils.io.o_2.h0(session))
        // Every builder field below is set before build(), so the built request carries the
        // method, path, body and both classes.
        val alloc = ApiClient.newRequest(session)
        alloc.method = HttpMethod.POST
        alloc.setPath("/auth/services/google/sign_in")

        alloc.setBody(googleSignInRequest)
        // The value cast on the Success branch relies on this response class, so the two must
        // change together.
        alloc.responseClass = ConfirmAuthResponse::class.java
        alloc.errorClass = EmptyError::class.java
        val pendingApiRequest = alloc.build()
        pendingApiRequest.addCallbacks()

        // Suspends until the request completes. Only Success and Failure results are handled
        // below.
        val result = ApiClient.awaitTaskResult(pendingApiRequest)
        when (result) {
            is Success<*> -> {
                // If responseClass named another type, this cast would throw.
                val value = result.value as ConfirmAuthResponse

                // The success event is logged before handleAuthResponse runs.
                DeviceSession.logEvent(getDeviceSessionFor(fragment), "nux_step.welcome.google_login.success")
                WelcomeFragment.handleAuthResponse(fragment, value)
            }
            is Failure -> {
                val value = result.error

                ApiClient.logError(value, getDeviceSessionFor(fragment), "nux_step.welcome.google_login.error")
                val responseCodeAsInt = value.errorCode
                // This resource is shown only when the error code equals 403.
                val i = R.string.nux_login_error_invalid_google_auth_data
                // Only a 403 gets the invalid-Google-auth message. A null or any other code shows
                // the generic error.
                val resId = if (responseCodeAsInt == null || responseCodeAsInt != 403) R.string.generic_error_message else i
                showFragmentResourceToast(fragment, resId, 0)
            }
        }
        // This runs after either branch, but is skipped if awaitTaskResult throws.
        fragment.isSigningIn.value = false
    }
}
