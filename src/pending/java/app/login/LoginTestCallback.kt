package app.login

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.login.LoginActivity
import ai.zalvilix.wire.login.test.SimplifiedLoginForTestsFragment
import ai.zalvilix.wire.models.responses.ConfirmAuthResponse
import android.content.Intent
import app.network.ApiError
import session.requireUserSession
import util.saveAuthToken
import util.saveUserId
import util.showGenericErrorToastDefault

/**
 * Callbacks of the simplified test login: [kind] 0 handles an error, any other kind handles a confirmed login.
 */
class LoginTestCallback(
    private val fragment: SimplifiedLoginForTestsFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects an ApiError whose data is an EmptyError or null; anything else
                // fails with ClassCastException.
                val error = arg as ApiError<*>
                val data = error.data as EmptyError?
                fragment.showGenericErrorToastDefault(data?.message)
            }
            else -> {
                val response = arg as ConfirmAuthResponse
                // The token and user id are stored before the session is set up and the main
                // screen is started.
                saveAuthToken(fragment.requireContext(), response.authToken)
                saveUserId(fragment.requireContext(), response.userId)
                val activity = fragment.requireActivity() as LoginActivity
                activity.userSession = io.sentry.hints.i_2.z(activity)
                requireUserSession(fragment).holder.needsNuxSteps = response.needsNuxSteps
                fragment.startActivity(Intent(fragment.requireContext(), MainActivity::class.java))
                // Finishing the login activity removes it from the back stack, so back does not
                // return to login.
                fragment.requireActivity().finish()
            }
        }
    }
}
