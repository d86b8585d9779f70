package auth

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.ConfirmAuthResponse
import ai.zalvilix.wire.models.responses.GoogleVerifyRequest
import androidx.compose.runtime.State
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.executor.ApiClient
import app.network.HttpMethod
import app.network.Success
import app.network.Failure
import ai.zalvilix.wire.R
import app.ui3.showFragmentResourceToast
import app.nux2.GoogleOneTapLogin
import app.session2.deviceSession
import kotlinx.coroutines.launch

/**
 * Google sign-in for [fragment]: Google One Tap gives an ID token, the server checks it
 * (`/auth/services/google/sign_in`) and [onAuthResult] gets the confirmed sign-in; a refused token shows a toast.
 * Build it in onCreate (it registers an activity result launcher).
 */
class GoogleSignInDelegate(
    val fragment: Fragment,
    val screenName: String,
    val onAuthResult: suspend (ConfirmAuthResponse) -> Unit,
) {
    private val oneTap = GoogleOneTapLogin(fragment, screenName, ::verifyIdToken)

    /** True while One Tap or the server check runs. */
    val loading: State<Boolean> get() = oneTap.loading

    fun startLogin() = oneTap.startOneTap()

    private fun verifyIdToken(idToken: String) {
        fragment.lifecycleScope.launch {
            oneTap.loading.value = true
            val request = ApiClient.newRequest(deviceSession).apply {
                method = HttpMethod.POST
                setPath("/auth/services/google/sign_in")
                setBody(GoogleVerifyRequest(idToken, deviceSession.deviceId))
                responseClass = ConfirmAuthResponse::class.java
                errorClass = EmptyError::class.java
            }.build()
            val result = ApiClient.awaitTaskResult(request)
            oneTap.loading.value = false
            if (result is Success) onAuthResult(result.value as ConfirmAuthResponse)
            else if (result is Failure) {
                deviceSession.logEvent("$screenName.google_login.error")
                // Only a 403 (the server refused the token) gets the invalid-Google-auth message.
                val resId = if (result.error.errorCode == 403) R.string.nux_login_error_invalid_google_auth_data else R.string.generic_error_message
                showFragmentResourceToast(fragment, resId, 0)
            }
        }
    }
}
