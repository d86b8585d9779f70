package app.login

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.login.LoginActivity
import ai.zalvilix.wire.login.test.SimplifiedLoginForTestsFragment
import ai.zalvilix.wire.models.responses.ConfirmAuthResponse
import android.content.Intent
import app.network.ApiError
import app.session2.requireUserSession
import app.ui3.saveAuthToken
import app.ui3.saveCurrentUser
import app.ui3.showGenericErrorToastDefault
import io.sentry.hints.AppNavigationFactory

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
                val error = arg as ApiError
                val data = error.data as EmptyError?
                fragment.showGenericErrorToastDefault(data?.detail)
            }
            else -> {
                val response = arg as ConfirmAuthResponse
                // The token and user are stored before the session is set up and the main
                // screen is started.
                saveAuthToken(fragment.requireContext(), response.token)
                saveCurrentUser(fragment.requireContext(), response.user)
                val activity = fragment.requireActivity() as LoginActivity
                activity.userSession = AppNavigationFactory.getCachedAppInfo(activity)
                requireUserSession(fragment).holder.needsNuxSteps = response.nuxStepsNeeded
                fragment.startActivity(Intent(fragment.requireContext(), MainActivity::class.java))
                // Finishing the login activity removes it from the back stack, so back does not
                // return to login.
                fragment.requireActivity().finish()
            }
        }
    }
}
