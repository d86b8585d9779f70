/*
 * Requests an email sign-in code through the device session and applies the outcome to an
 * EmailLoginFragment. The request is configured on an adapter, built, given callbacks and then
 * awaited, so the function suspends until a result arrives. Any result other than Success or
 * Failure changes no screen state apart from the loading flag.
 */
package app.nux2

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.login.EmailLoginFragment
import ai.zalvilix.wire.models.responses.EmailRequestCodeRequest
import ai.zalvilix.wire.models.responses.EmailRequestResponse
import app.network.Failure as ApiFailure
import app.network.ApiRequest
import app.network.Success as ApiSuccess
import app.network.HttpMethod
import app.factory.newEmailConfirmFragment
import app.executor.ApiClient as Requests
import app.callbacks3.FragmentNavigator as Navigator
import app.callbacks3.createNavigator
import app.session2.deviceSession

/**
 * Sets isLoading while the code is requested. On success it opens the confirm screen with the
 * returned token. On failure it sets email (the error line) to an error message. Both outcomes clear isLoading.
 */
suspend fun requestEmailCode(fragment: EmailLoginFragment, email: String) {
  fragment.isLoading.value = true
  val retrofit = deviceSession
  val adapter = Requests.newRequest(retrofit)
  adapter.method = HttpMethod.POST
  adapter.setPath("/email/verify/request_code/sign_in")
  adapter.setBody(EmailRequestCodeRequest(email))
  adapter.responseClass = EmailRequestResponse::class.java
  adapter.errorClass = EmptyError::class.java
  
  val request = adapter.build()
  ApiRequest.addCallbacks(request, null, null, null, null, 7)
  when (val result = Requests.await(request)) {
    is ApiSuccess -> {
      deviceSession.logEvent("nux_step.email.submit.success")
      val navDest = newEmailConfirmFragment(email, (result.value as EmailRequestResponse).token)
      Navigator.navigate(createNavigator(fragment), navDest, null, 6)
    }
    is ApiFailure -> {
      Requests.reportApiError(result.error, deviceSession, "nux_step.email.submit.failed")
      val defaultErrorMsg = fragment.getString(R.string.generic_error_message)
      // The generic message is written first so every failure shows text. Only an error code of
      // 400 with a non-null exception message replaces it: a 400 carrying message m shows m, while
      // a 500, or a 400 with no message, keeps the generic text.
      fragment.email.value = defaultErrorMsg
      if ((result.error.errorCode ?: null) == 400) {
        val errorMessage = result.error.exception?.message
        if (errorMessage != null) fragment.email.value = errorMessage
      }
    }
    else -> {}
  }
  fragment.isLoading.value = false
}
