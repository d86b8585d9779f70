package app.nux2

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.login.EmailLoginFragment
import ai.zalvilix.wire.models.responses.EmailRequestCodeRequest
import ai.zalvilix.wire.models.responses.EmailRequestResponse
import api.ApiFailure
import app.network.ApiRequest
import api.ApiSuccess
import app.network.HttpMethod
import fragments.FragmentFactory
import locator.SessionLocator
import navigation.Navigator
import navigation.Navigators
import network.Requests
import app.session2.DeviceSession

/**
 * Sets isLoading while the code is requested. On success it opens the confirm screen with the
 * returned token. On failure it sets tokenArg to an error message. Both outcomes clear isLoading.
 */
suspend fun requestEmailCode(fragment: EmailLoginFragment, email: String) {
  fragment.isLoading.value = true
  val retrofit = SessionLocator.currentDeviceSession()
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
      DeviceSession.logEvent(SessionLocator.sessionFor(fragment), "nux_step.email.submit.success")
      val navDest = FragmentFactory.newEmailConfirmFragment(email, (result.value as EmailRequestResponse).token)
      Navigator.navigate(Navigators.createNavigator(fragment), navDest, null, 6)
    }
    is ApiFailure -> {
      Requests.logFailure(result.error, SessionLocator.sessionFor(fragment), "nux_step.email.submit.failed")
      val defaultErrorMsg = fragment.getString(R.string.generic_error_message)
      // The generic message is set first so every failure shows text. A 400 with a non-null
      // exception message replaces it.
      fragment.tokenArg.value = defaultErrorMsg
      if ((result.error.errorCode ?: null) == 400) {
        val errorMessage = result.error.exception?.message
        if (errorMessage != null) fragment.tokenArg.value = errorMessage
      }
    }
    else -> {}
  }
  fragment.isLoading.value = false
}
