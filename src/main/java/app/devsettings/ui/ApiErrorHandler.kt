/*
 * Reports an API error under the tag "<screen name>.api_error" against the held session. The
 * variant fixed at construction decides whether the user also sees a generic error toast.
 */
package app.devsettings.ui

import ai.zalvilix.wire.common.fragment.WireFragment
import app.executor.ApiClient
import app.network.ApiError
import app.callbacks3.getScreenName
import app.session2.UserSession
import app.ui3.showGenericErrorToastDefault

class ApiErrorHandler(
    private val session: UserSession,
    private val fragment: WireFragment,
    private val variant: Int,
) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        when (variant) {
            // Variants 0 and 1 only report. Any other value also shows the default toast; for
            // example, variant 2 on a screen named Feed logs Feed.api_error and then toasts.
            0, 1 -> {
                ApiClient.reportApiError(it, session, "${fragment.getScreenName()}.api_error")
            }

            else -> {
                ApiClient.reportApiError(it, session, "${fragment.getScreenName()}.api_error")
                showGenericErrorToastDefault(fragment)
            }
        }
    }
}
