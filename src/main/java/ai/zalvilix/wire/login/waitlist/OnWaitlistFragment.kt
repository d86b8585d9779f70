/*
 * Shows a Compose waitlist screen for one phone number and checks, each time the fragment resumes,
 * whether the server still lists that number on the waitlist. The phone number and refresh token
 * arrive as fragment arguments and are copied into PhoneAndTokenPreferences in onCreate. When the
 * status call reports any status other than ON_WAITLIST, those stored values are removed, the back
 * stack is popped, the confirm code screen is pushed and a new login code is requested. A 404
 * failure sends the user back to the phone number screen, and any other failure shows a toast.
 */
package ai.zalvilix.wire.login.waitlist

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.common.fragment.WireFragment
import app.session2.DeviceSession
import ai.zalvilix.wire.login.ConfirmCodeLoginFragment as ConfirmCodeFragment
import ai.zalvilix.wire.login.PhoneNumberLoginFragment as PhoneNumberFragment
import ai.zalvilix.wire.models.responses.RequestAuthResponse
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import app.enums.WaitlistStatus as DeviceRegistrationStatus
import generator.WaitlistNumberGenerator
import app.executor.ApiClient
import app.network.Failure
import app.network.HttpMethod
import app.network.Success
import kotlinx.coroutines.launch
import app.callbacks3.FragmentNavigator as FragmentRouter
import app.callbacks3.createNavigator
import app.ui3.showFragmentToast
import prefs.PhoneAndTokenPreferences
import app.session2.deviceSession
import app.ui.theme.SocialActionButton.SocialActionButton as WireTheme
import views.findToolbar

class OnWaitlistFragment : WireFragment() {

    /**
     * The !! throws if the argument is missing, so the fragment must be built through newInstance,
     * which writes this key.
     */
    private val phoneNumber: String by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getString(ARGUMENT_PHONE_NUMBER)!!
    }

    private val refreshToken: String by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getString(ARGUMENT_REFRESH_TOKEN)!!
    }

    /**
     * The lazy delegates here use LazyThreadSafetyMode.NONE, so initialisation is not synchronised
     * across threads.
     */
    private val preferences: PhoneAndTokenPreferences by lazy(LazyThreadSafetyMode.NONE) {
        PhoneAndTokenPreferences(requireContext())
    }

    private val waitlistNumberGenerator by lazy(LazyThreadSafetyMode.NONE) {
        WaitlistNumberGenerator.from(requireContext())
    }

    @Composable
    private fun Screen() {
        WireTheme {
            val lineNumber = remember(refreshToken) { waitlistNumberGenerator.generate(refreshToken) }
            OnWaitlistView(
                lineNumber = lineNumber,
                phoneNumber = phoneNumber,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stored pair stays in preferences while the user is on the waitlist and is removed
        // only by the admitted branch of checkWaitlistStatus.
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
                // Keyed on refreshToken, so the line number is generated once per token and reused
                // on recomposition rather than recomputed each time.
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
        // The coroutine is tied to the view's lifecycle, so it is cancelled when the view is
        // destroyed; launching in onResume re-checks the status on every return to the screen.
        viewLifecycleOwner.lifecycleScope.launch {
            checkWaitlistStatus()
        }
    }

    fun configureToolbar() {
        findToolbar()?.visibility = View.GONE
    }

    private suspend fun checkWaitlistStatus() {
        val session: DeviceSession = deviceSession
        // The same device session is used for both this status call and the follow-up login code
        // request.
        val statusRequest = ApiClient.newRequest(session)
        // request method code used by the API client
        statusRequest.method = HttpMethod.POST
        statusRequest.path("/auth/waitlist/status")
        // The refresh token is sent as the phone number token, and the server looks up the
        // waitlist entry by it.
        statusRequest.addParam("phone_number_token", refreshToken)
        statusRequest.responseClass = RequestAuthResponse::class.java
        statusRequest.errorClass = EmptyError::class.java
        // execute suspends until the call finishes, and the result is then either Success or
        // Failure.
        val response = ApiClient.execute(statusRequest.build())
        when (response) {
            is Success -> {
                // user has been admitted: clear the stored credentials and move on to the confirm code screen
                if ((response.value as RequestAuthResponse).status != DeviceRegistrationStatus.ON_WAITLIST) {
                    val editor = preferences.sharedPreferences.edit()
                    editor.remove("phone_number")
                    editor.remove("refresh_token")
                    editor.apply()

                    // clear all waitlist screens, move them to confirm code screen
                    createNavigator(this).popBackStack(0, null)
                    // The navigator is created again after the pop, and the confirm code screen
                    // receives the number under the "phoneNumber" key.
                    val router: FragmentRouter = createNavigator(this)
                    val fragment = ConfirmCodeFragment()
                    val bundle = Bundle()
                    bundle.putString("phoneNumber", phoneNumber)
                    fragment.arguments = bundle
                    router.push(fragment)

                    // request a new login code, so the user doesn't have to
                    val loginRequest = ApiClient.newRequest(deviceSession)
                    loginRequest.method = HttpMethod.POST
                    loginRequest.path("/auth/phone/request")
                    loginRequest.addParam("phone_number", phoneNumber)
                    loginRequest.responseClass = RequestAuthResponse::class.java
                    loginRequest.errorClass = EmptyError::class.java
                    // null is passed as the callback argument, and nothing here reads this
                    // request's result.
                    loginRequest.build().enqueue(null)
                }
            }
            is Failure -> {
                // A 404 is treated as an unknown token. Every other error code goes to the toast
                // branch.
                if (response.error.errorCode != 404) {
                    // show the server's error message, or a generic one
                    val message = (response.error.data as EmptyError?)?.detail
                        ?: getString(R.string.generic_error_message)
                    showFragmentToast(0, this, message)
                } else {
                    // token not found, send them back to the phone number login page
                    createNavigator(this).push(PhoneNumberFragment().apply { arguments = Bundle() })
                }
            }
        }
    }

    companion object {
        private const val ARGUMENT_PHONE_NUMBER = "arg_phone_number"
        private const val ARGUMENT_REFRESH_TOKEN = "arg_refresh_token"

        /** The waitlist screen of [phoneNumber], whose status is asked for with [refreshToken] (the request's phone token). */
        fun newInstance(phoneNumber: String, refreshToken: String) = OnWaitlistFragment().apply {
            // These keys are the same ones the lazy properties read, so both arguments must be
            // non-null here or those reads throw.
            arguments = Bundle().apply {
                putString(ARGUMENT_PHONE_NUMBER, phoneNumber)
                putString(ARGUMENT_REFRESH_TOKEN, refreshToken)
            }
        }
    }
}
