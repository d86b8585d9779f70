/*
 * Runs the Google sign-in step of social onboarding with an ID token. It hides the notice, passes
 * the user session, device session and token to o_2.R, and then reports the outcome. Failures are
 * logged and shown as a toast, while success only logs an analytics event.
 */
package app.onboarding

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.profile.socialonboarding.SocialOnboardingFragment
import app.callbacks.logApiError
import app.network.ApiResult
import app.session2.DeviceSession
import app.session2.requireUserSession
import common.deviceSession
import common.deviceSessionFor
import io.ktor.utils.io.o_2
import toast.showGenericErrorToast

suspend fun SocialOnboardingFragment.googleLoginContinuation(idToken: String) {
    showNotice.value = false
    val userSession = requireUserSession()
    val deviceSession = deviceSession()
    val result = o_2.R(userSession, deviceSession, idToken)
    when (result) {
        is ApiResult.Failure -> {
            val error = result.error
            logApiError(error, deviceSessionFor(), "social.onboarding.google_login.error")
            // A 403 prefers the server's detail text and falls back to the invalid-Google-data
            // string; every other code gets the generic message.
            val message = if (error.errorCode == 403) {
                (error.data as EmptyError?)?.detail ?: getString(R.string.nux_login_error_invalid_google_auth_data)
            } else {
                getString(R.string.generic_error_message)
            }
            showGenericErrorToast(0, this, message)
        }

        is ApiResult.Success -> {
            DeviceSession.logEvent(deviceSessionFor(), "social.onboarding.google_login.success")
        }
    }
    showNotice.value = false
}
