package app.lambdas2

import ai.zalvilix.wire.models.responses.SaveProfileResponse
import app.executor.requestBuilder
import app.network.ApiRequest
import app.network.HttpMethod
import app.session2.UserSession

/** POSTs the user's phone number to /user/profile; the saved profile becomes the session's current user. */
fun saveProfileRequest(userSession: UserSession, phoneNumber: String? = null): ApiRequest {
    val request = requestBuilder<SaveProfileResponse>(userSession)
        .method(HttpMethod.POST)
        .setPath("/user/profile")
        .setBody(mapOf("phone_number" to phoneNumber))
        .responseClass(SaveProfileResponse::class.java)
        .build()
    request.addCallbacks(onSuccess = ResponseHandler2(userSession, 20))
    return request
}
