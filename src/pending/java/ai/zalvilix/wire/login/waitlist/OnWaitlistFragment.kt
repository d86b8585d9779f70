package ai.zalvilix.wire.login.waitlist

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.common.session.DeviceSession
import ai.zalvilix.wire.login.ConfirmCodeFragment
import ai.zalvilix.wire.login.PhoneNumberFragment
import ai.zalvilix.wire.models.responses.RequestAuthResponse
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.h0_2
import androidx.lifecycle.lifecycleScope
import auth.DeviceRegistrationStatus
import generator.WaitlistNumberGenerator
import http.ApiClient
import http.ApiResult
import kotlinx.coroutines.launch
import navigation.FragmentRouter
import navigation.NavControllerLocator
import prefs.PhoneAndTokenPreferences
import session.currentDeviceSession
import theme.WireTheme
import util.toolbar

class OnWaitlistFragment : WireFragment() {

    private val phoneNumber: String by lazy(LazyThreadSafetyMode.NONE) {
        // Throws if the fragment was created without a phone number argument; both arguments must
        // be set under the keys in the companion object.
        requireArguments().getString(ARGUMENT_PHONE_NUMBER)!!
    }

    private val refreshToken: String by lazy(LazyThreadSafetyMode.NONE) {
        // Same rule as the phone number: a missing token throws on first access.
        requireArguments().getString(ARGUMENT_REFRESH_TOKEN)!!
    }

    private val preferences: PhoneAndTokenPreferences by lazy(LazyThreadSafetyMode.NONE) {
        PhoneAndTokenPreferences(requireContext())
    }

    private val waitlistNumberGenerator by lazy(LazyThreadSafetyMode.NONE) {
        WaitlistNumberGenerator.from(requireContext())
    }

    @Composable
    private fun Screen() {
        WireTheme {
            // Recomputed only when the refresh token changes, so recomposition keeps the same line
            // number.
            val lineNumber = remember(refreshToken) { waitlistNumberGenerator.generate(refreshToken) }
            OnWaitlistView(
                lineNumber = lineNumber,
                phoneNumber = phoneNumber,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saves both values so they outlive this screen; they are removed only once the status
        // check reports the user is no longer waitlisted. apply() writes in the background.
        val editor = preferences.sharedPreferences.edit()
        editor.putString("phone_number", phoneNumber)
        editor.putString("refresh_token", refreshToken)
        editor.apply()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = ComposeView(requireContext())
        view.setContent {
            WireTheme {
                val lineNumber = remember(refreshToken) { waitlistNumberGenerator.generate(refreshToken) }
                OnWaitlistView(
                    lineNumber = lineNumber,
                    phoneNumber = phoneNumber,
                )
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the app re-checks the status; the coroutine is
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            checkWaitlistStatus()
        }
    }

    override fun configureToolbar() {
        toolbar?.visibility = View.GONE
    }

    private suspend fun checkWaitlistStatus() {
        val session: DeviceSession = currentDeviceSession()
        val statusRequest = ApiClient.newRequest(session)
        // request method code used by the API client
        statusRequest.method = 1
        statusRequest.path("/auth/waitlist/status")
        // The status lookup is keyed by the refresh token, not the phone number.
        statusRequest.params["phone_number_token"] = refreshToken
        statusRequest.requiresAuth = false
        statusRequest.responseClass = RequestAuthResponse::class.java
        statusRequest.errorClass = EmptyError::class.java
        val response = ApiClient.execute(statusRequest.build())
        // A status of ON_WAITLIST leaves the screen unchanged; the next resume checks again.
        when (response) {
            is ApiResult.Success -> {
                // user has been admitted: clear the stored credentials and move on to the confirm code screen
                if ((response.value as RequestAuthResponse).status != DeviceRegistrationStatus.ON_WAITLIST) {
                    val editor = preferences.sharedPreferences.edit()
                    editor.remove("phone_number")
                    editor.remove("refresh_token")
                    editor.apply()

                    // clear all waitlist screens, move them to confirm code screen
                    NavControllerLocator.from(this).popTo(0, null)
                    val router: FragmentRouter = NavControllerLocator.from(this)
                    val fragment = ConfirmCodeFragment()
                    val bundle = Bundle()
                    // ConfirmCodeFragment reads the number under the key "phoneNumber", not this
                    // fragment's argument key.
                    bundle.putString("phoneNumber", phoneNumber)
                    fragment.arguments = bundle
                    router.push(fragment)

                    // request a new login code, so the user doesn't have to
                    val loginRequest = ApiClient.newRequest(currentDeviceSession())
                    loginRequest.method = 1
                    loginRequest.path("/auth/phone/request")
                    loginRequest.params["phone_number"] = phoneNumber
                    loginRequest.requiresAuth = false
                    loginRequest.responseClass = RequestAuthResponse::class.java
                    loginRequest.errorClass = EmptyError::class.java
                    // The response is not handled here; the confirm code screen is already pushed.
                    loginRequest.build().dispatch(null)
                }
            }
            is ApiResult.Failure -> {
                // A 404 means the token is unknown; any other failure keeps the user here with an
                // error shown.
                if (response.error.responseCode != 404) {
                    // show the server's error message, or a generic one
                    val message = (response.error.errorPayload as EmptyError?)?.error
                        ?: getString(R.string.generic_error_message)
                    h0_2.V(this, message, 2)
                } else {
                    // token not found, send them back to the phone number login page
                    NavControllerLocator.from(this).push(PhoneNumberFragment.newInstance())
                }
            }
        }
    }

    companion object {
        private const val ARGUMENT_PHONE_NUMBER = "arg_phone_number"
        private const val ARGUMENT_REFRESH_TOKEN = "arg_refresh_token"
    }
}
