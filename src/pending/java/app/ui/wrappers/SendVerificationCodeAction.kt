/*
 * Sends a request for a verification code to the address in emailFlow and reports the outcome
 * through two Compose states and a callback. isSending is raised before the call and lowered after
 * it; errorMessage is cleared first and set only when a Failure comes back.
 */
package app.ui.wrappers

import ai.zalvilix.wire.models.responses.EmailRequestCodeRequest
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.executor.ApiClient
import app.network.HttpMethod
import app.network.Failure
import app.network.Success
import app.session2.UserSession
import kotlinx.coroutines.CoroutineScope

/**
 * Sends POST /email/verify/request_code/add_to_existing with [EmailRequestCodeRequest].
 */
suspend fun CoroutineScope.SendVerificationCodeAction(
    session: UserSession,
    onSuccess: (String) -> Unit,
    existingEmail: String?,
    errorMessage: MutableState<String?>,
    isSending: MutableState<Boolean>,
    emailFlow: State<String>,
) {
        errorMessage.value = null
        isSending.value = true
        // Read once, so the address sent is the same one passed to onSuccess even if the flow
        // changes during the call.
        val emailAddress = emailFlow.value
        val resp = ApiClient.execute(
            ApiClient.newRequest(session).apply {
                method = HttpMethod.POST
                path("/email/verify/request_code/add_to_existing")
                setBody(EmailRequestCodeRequest(email = emailAddress))
            }.build()
        )

        if (resp is Success<*>) {
            onSuccess(emailAddress)
        } else if (resp is Failure) {
            // A failure shows existingEmail as the message. Only a 400 whose cause has a message
            // replaces it.
            errorMessage.value = existingEmail
            if (resp.error.code == 400) {
                resp.error.cause?.message?.let {
                    errorMessage.value = it
                }
            }
        }
        isSending.value = false

}
