/*
 * One callable type serves three steps of the confirmation-code screen, chosen by `kind`. A typed
 * code is stored in `codeText` and logged as an event. A failed call clears the code and shows the
 * server detail or a generic message; it also logs the failed submit and hides resend. A success
 * saves the token and user, sets the activity's session and records the needed steps and
 * experiments. It then fetches config with a `ConfirmCodeNavigationAction` as the follow-up. Each
 * branch casts `p1` to its own type, so a mismatched argument throws `ClassCastException`.
 */
package app.nux2

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.login.ConfirmCodeLoginFragment
import ai.zalvilix.wire.login.LoginActivity
import ai.zalvilix.wire.models.responses.ConfirmAuthResponse
import device.getDeviceSession
import io.sentry.hints.i_2
import kotlin.jvm.internal.Lambda
import app.network.ApiError
import session.requireUserSession
import util.saveAuthToken
import util.saveCurrentUser

/**
 * Callbacks of the confirmation code screen; [kind] 0 handles a typed code,
 * 1 a failed confirmation and any other value a successful one.
 */
class ConfirmCodeCallback(
    private val fragment: ConfirmCodeLoginFragment,
    private val kind: Int,
) : Lambda<Any>(1), Function1<Any?, Any> {

    public override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                (p1 as String).let { newCode ->
                    fragment.codeText.value = newCode
                    // This is logged once per change with an empty property map.
                    getDeviceSession().logEvent(
                        "nux_step_confirmation_code_character_typed",
                        emptyMap<String, String>(),
                    )
                }
                return Unit
            }
            1 -> {
                (p1 as ApiError<*>)
                    .also {
                        // The rejected code is cleared so the user types it again from empty.
                        fragment.codeText.value = ""
                        (it.data as EmptyError?).let { errorData ->
                            fragment.errorMessage.value = errorData?.detail ?: fragment.getString(R.string.generic_error_message)
                            // The failure path passes the detail and `true`, while the success
                            // path passes `null` and `false`.
                            fragment.logCodeSubmitted(errorData?.detail, true)
                            fragment.resendVisible.value = false
                        }
                    }
                return Unit
            }
            else -> {
                (p1 as ConfirmAuthResponse)
                    .let { response ->
                        fragment.logCodeSubmitted(null, false)
                        fragment.requireContext().saveAuthToken(response.token)
                        fragment.requireContext().saveCurrentUser(response.user)
                        // The cast throws if the fragment is hosted by any activity other than
                        // `LoginActivity`.
                        val activity = fragment.requireActivity() as LoginActivity
                        activity.session = i_2.z(activity)
                        requireUserSession(fragment).holder.setNeedsNuxSteps(response.nuxStepsNeeded)
                        // When `experiments` is null, `setExperiments` is not called.
                        response.experiments?.let { experiments ->
                            requireUserSession(fragment).holder.setExperiments(experiments)
                        }
                        // `fetchConfig` is the last step, and it receives the navigation action
                        // together with the fragment.
                        requireUserSession(fragment).fetchConfig(ConfirmCodeNavigationAction(fragment, 1), fragment)
                    }
                return Unit
            }
        }
    }
}
