/*
 * Handles the result of saving the picked username, with the branch chosen by `kind`. A failed
 * call shows a toast with the server's detail, or a username-specific fallback string when there
 * is none. A saved profile leads to a sync, run through the onboarding helper for the current user
 * session. Both branches cast `p1` to the type they expect.
 */
package app.nux2

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.login.UsernamePickerFragment
import ai.zalvilix.wire.models.responses.SaveProfileResponse
import kotlin.jvm.internal.Lambda
import app.network.ApiError
import onboarding.forSession
import session.requireUserSession
import util.showGenericErrorToast

/**
 * Callbacks of saving the picked username; [kind] 0 handles a failure,
 * any other value a saved profile.
 */
class UsernamePickerCallback(
    private val fragment: UsernamePickerFragment,
    private val kind: Int,
) : Lambda<Any>(1), Function1<Any?, Any> {

    public override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                (p1 as ApiError<*>).let { error ->
                    (error.data as EmptyError?).let { errorData ->
                        val message = errorData?.detail
                            ?: fragment.getString(R.string.nux_username_generic_failure)
                        // The message passes through whether it came from the server or from
                        // resources.
                        showGenericErrorToast(0, fragment, message)
                    }
                }
                return Unit
            }
            else -> {
                (p1 as SaveProfileResponse)
                // The helper is looked up from the user session each time, and the fragment is
                // passed to `sync`.
                forSession(requireUserSession(fragment)).sync(fragment)
                return Unit
            }
        }
    }
}
