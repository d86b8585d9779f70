/*
 * Asks the server for the current push settings at /user/push/settings using the fragment's user
 * session, and raises the fragment's loadingState flag for the length of the call. The request is
 * built through ApiClient with response and error types and a callback handler, then executed.
 */
package notifications.settings.ui

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.PushSettingsResponse
import ai.zalvilix.wire.notifications.settings.NotificationSettingsFragment
import app.lambdas2.ApiResponseHandler
import app.executor.ApiClient
import app.session2.UserSessionLookup

internal class PushSettingsFetcher(
    private val fragment: NotificationSettingsFragment,
) {
    suspend fun fetch() {
        fragment.loadingState.value = true
        val session = UserSessionLookup.requireUserSession(fragment)
        val requestBuilder = ApiClient.newRequestBuilder(session)
        requestBuilder.setPath("/user/push/settings")
        val callbacks = ApiResponseHandler(session, 2)
        requestBuilder.setResponseClass(PushSettingsResponse::class.java)
        requestBuilder.setErrorClass(EmptyError::class.java)
        val request = requestBuilder.build()
        request.addCallbacks(handler = callbacks)
        ApiClient.execute(request)
        // The value returned by execute is not checked here; this line only lowers the loading
        // flag.
        fragment.loadingState.value = false
    }
}
