/*
 * Sends the device's data to /user/device_data/update for a user session and waits for the answer.
 * Only on success is the current time in milliseconds stored under
 * app_stats_last_device_details_update_at in that session's app preferences. A failed call leaves
 * the stored time as it was.
 */
package app.session2

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.common.api.EmptyResponse
import ai.zalvilix.wire.models.responses.UpdateDeviceDataRequest
import app.app.ui2.ArticleComposablesKt
import app.executor.ApiClient
import app.network.HttpMethod
import app.network.Success

class DeviceDataUpdater(private val userSession: UserSession) {
    suspend fun run() {

        val data = run {
            val collection = ArticleComposablesKt.getDeviceSession()
            io.ktor.utils.io.o_2.h0(collection)

        }
        val response = ApiClient.userRequest(this.userSession).apply {
            this.path = "/user/device_data/update"
            this.method = HttpMethod.POST
            this.body = UpdateDeviceDataRequest(deviceData = data)
            this.responseClass = EmptyResponse::class.java
            this.errorClass = EmptyError::class.java
        }.build()
            .also {
                it.addCallbacks(interceptor = null)
            }.let {
                ApiClient.await(it)
            }

        if (response is Success) {
            app.feed.sections.ArticleComposablesKt.getSessionScoped(this.userSession).apply {
                // The inner apply only scopes the editor; the outer apply() is
                // SharedPreferences.Editor.apply, which writes asynchronously.
                this.session.appPreferences.edit().apply {
                    this.putLong(
                        "app_stats_last_device_details_update_at",
                        System.currentTimeMillis()
                    )
                }.apply()
            }
        }
    }
}
