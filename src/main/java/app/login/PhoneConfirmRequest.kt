package app.login

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.ConfirmAuthResponse
import ai.zalvilix.wire.models.responses.ConfirmPhoneRequest
import app.executor.ApiClient
import app.network.ApiRequest
import app.network.HttpMethod
import app.session2.DeviceSession

/**
 * POST /auth/phone/confirm: the new-user SMS-code confirm, sent with the device session; the
 * answer (token, user, NUX steps) is a ConfirmAuthResponse. [topics] are the picked interests.
 */
fun confirmPhoneRequest(session: DeviceSession, phoneNumber: String, code: String, topics: List<Long>?): ApiRequest {
    val builder = ApiClient.deviceRequest(session)
    builder.method = HttpMethod.POST
    builder.setPath("/auth/phone/confirm")
    builder.setBody(
        ConfirmPhoneRequest(
            phoneNumber = phoneNumber,
            code = code,
            deviceID = session.deviceId,
            deviceData = session.toDeviceData(),
            interestedTopics = topics,
        )
    )
    builder.responseClass = ConfirmAuthResponse::class.java
    builder.errorClass = EmptyError::class.java
    return builder.build()
}
