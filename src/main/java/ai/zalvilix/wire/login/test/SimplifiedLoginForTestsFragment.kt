/*
 * Shows a form for a phone number and a confirmation code, and signs in by sending them straight
 * to a phone-confirm request. Two inputs start a send: a button tap, or the code field reaching
 * four characters. Both go through sendLoginCode, which adds the country prefix, queues the
 * request on deviceSession and passes the result to LoginTestCallback, with 1 for success and 0
 * for failure. onCreateView must run before onViewCreated so that binding is set.
 */
package ai.zalvilix.wire.login.test

import ai.zalvilix.wire.databinding.FragmentLoginForTestBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.nux2.FieldTextWatcher
import app.session2.deviceSession
import app.login.confirmPhoneRequest
import app.login.LoginTestCallback
import ai.zalvilix.wire.models.responses.ConfirmAuthResponse
import app.network.ApiError

class SimplifiedLoginForTestsFragment : Fragment(DEFAULT_FLAGS) {
    /**
     * Set in onCreateView; reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentLoginForTestBinding
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginForTestBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.simplifiedLoginButton.setOnClickListener {
            val code = binding.simplifiedLoginCode.text.toString()
            val number = binding.simplifiedLoginNumber.text.toString()
            sendLoginCode(number, code)
        }
        binding.simplifiedLoginCode.addTextChangedListener(object : FieldTextWatcher() {
            override fun onTextChanged(str: String?, start: Int, before: Int, count: Int) {
                // The code is sent as soon as it has exactly four characters, so no tap is needed;
                // a fifth character does not send it again.
                if(str?.length == 4) {
                    val number = binding.simplifiedLoginNumber.text.toString()
                    sendLoginCode(number, str)
                }
            }
        })
    }

    fun sendLoginCode(phone: String, code: String) {
        // For example, "5551234" becomes "+15551234", while "+15551234" is sent unchanged.
        val number = if (phone.startsWith("+1")) phone else {
            "+1" + phone
        }
        val job = confirmPhoneRequest(deviceSession, number, code, null)
        // The success value arrives untyped and is cast here; a response of any other type throws
        // ClassCastException.
        job.addCallbacks(onSuccess = { response: Any? ->
                handleLoginSuccess(response as ConfirmAuthResponse)
            }, onError = { error: ApiError ->
                handleLoginFailure(error)
            })
        job.enqueue(this)
    }

    /** Saves the confirmed sign-in (token, user, NUX steps) and opens the main screen, closing login. */
    fun handleLoginSuccess(response: ConfirmAuthResponse) = LoginTestCallback(this, 1).invoke(response)

    /** A failed confirm shows the server's message (or the generic one) in a toast; the user can type the code again. */
    fun handleLoginFailure(error: ApiError) = LoginTestCallback(this, 0).invoke(error)
}
