/*
 * Sends the given map of setting keys to ToggleState values to /user/push/settings as a POST,
 * wrapped in a PushSettingsRequest and sent with the fragment's user session. The path and the
 * response and error types are the same as in PushSettingsFetcher, but this request sets a method
 * and a body, and it checks the result.
 */
package notifications.settings.ui

import app.lambdas2.ApiResponseHandler
import app.executor.ApiClient
import app.network.Failure
import app.network.HttpMethod
import app.enums.ToggleState
import app.session2.UserSessionLookup
import app.ui3.CommentComposables
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.PushSettingsRequest
import ai.zalvilix.wire.models.responses.PushSettingsResponse
import ai.zalvilix.wire.notifications.settings.NotificationSettingsFragment

internal class PushSettingsSaver(
    private val fragment: NotificationSettingsFragment,
    private val settings: Map<String, ToggleState>,
) {
    suspend fun save() {
        val session = UserSessionLookup.requireUserSession(fragment)
        val body = PushSettingsRequest(settings)
        val requestBuilder = ApiClient.newRequestBuilder(session)
        requestBuilder.setMethod(HttpMethod.POST)
        requestBuilder.setPath("/user/push/settings")
        requestBuilder.setBody(body)
        val callbacks = ApiResponseHandler(session, 3)
        requestBuilder.setResponseClass(PushSettingsResponse::class.java)
        requestBuilder.setErrorClass(EmptyError::class.java)
        val request = requestBuilder.build()
        request.addCallbacks(handler = callbacks)
        val result = ApiClient.execute(request)
        // Only a Failure result shows the generic error toast; any other result ends the call
        // without further action.
        if (result is Failure) {
            CommentComposables.showGenericErrorToastDefault(fragment)
        }
    }
}
