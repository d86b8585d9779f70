/*
 * Handles an invite link request's result, with kind choosing how to read the argument: 0 as an
 * API error, any other value as a create response. An API error shows a fixed resource toast and
 * logs "api_error". A response carrying an error message is reported the same way with that
 * message. Otherwise its link is stored on the fragment and a fetched event is logged.
 */
package app.invites2

import ai.zalvilix.wire.R
import ai.zalvilix.wire.invites.announcements.ReferralLinkFragment
import ai.zalvilix.wire.models.responses.InviteLinkCreateResponse
import analytics.AnalyticsLogger
import app.network.ApiError
import app.reading.ui.obtainStateHolder
import app.session2.UserSessionLookup
import app.ui3.showFragmentResourceToast
import app.ui3.showFragmentToast
import kotlin.Function1
import kotlin.jvm.internal.Lambda

class ReferralLinkResultHandler(
    private val fragment: ReferralLinkFragment,
    private val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        when (kind) {
            // A mismatched argument type makes this cast, or the one below, throw
            // ClassCastException.
            0 -> handleError(param as ApiError)
            else -> handleSuccess(param as InviteLinkCreateResponse)
        }
    }

    private fun handleError(error: ApiError) {
        showFragmentResourceToast(fragment, R.string.invites_api_error, -1)
        fragment.logError("api_error")
    }

    private fun handleSuccess(response: InviteLinkCreateResponse) {
        val error = response.errorMessage
        // A server error message is shown and logged, and the link is not stored nor the fetched
        // event logged.
        if (error != null) {
            showFragmentToast(-1, fragment, error)
            fragment.logError(error)
            return
        }
        fragment.urlString.value = response.linkURL
        val state = obtainStateHolder(UserSessionLookup.requireUserSession(fragment))
        // With prefix "share", the event is "share_referral_link_fetched".
        val eventName = fragment.eventPrefix + "_referral_link_fetched"
        AnalyticsLogger.logNamedEvent(state, eventName)
    }
}
