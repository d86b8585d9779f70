/*
 * Waits for an emailed sign-in to be confirmed, keyed by a token from the arguments that onCreate
 * also saves in device preferences. A single verification job is kept in verifyJob.
 * launchVerification starts it from composition, onViewCreated and onResume, but skips while a job
 * is still active. checkStatus posts the token and device data to the status endpoint. A reported
 * error or a failure lands in errorText, while a confirm payload applies login state, moves on and
 * clears the saved token.
 */
package ai.zalvilix.wire.login

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.models.responses.CheckStatusRequest
import ai.zalvilix.wire.models.responses.CheckStatusResponse
import ai.zalvilix.wire.models.responses.ConfirmAuthResponse
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.nux2.EmailSentLogContinuation
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.network.Success
import app.network.Failure
import app.network.HttpMethod
import auth.AuthStateHandler as LoginStateUpdater
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.navigator as getNavigator
import app.ui.theme.SocialActionButton.SocialActionButton as WireTheme
import app.executor.await
import app.executor.ApiClient
import nux.nuxNavigator as nuxSteps
import app.session2.requireUserSession as findUserSession
import app.nux2.EmailConfirmContent
import app.nux2.EmailConfirmCoroutine
import app.nux2.EmailPollCoroutine
import util.getDeviceSession

class EmailConfirmFragment : WireFragment() {
	/**
	 * Checked by launchVerification so that a running verification is not started twice.
	 */
	internal var verifyJob: Job? = null
	internal var errorText: String? = null
	internal val emailArg: String? by lazy { arguments?.getString("email") }
	/**
	 * Throws when there is no arguments bundle or no "token" entry; onCreate reads it first, so
	 * the failure happens at creation.
	 */
	private val tokenArg: String by lazy { requireArguments().getString("token")!! }

	internal val isVerifying = mutableStateOf(false)

	@Composable
	internal fun Content() {
		// Also triggered from onViewCreated and onResume; the active-job guard makes these
		// repeated calls harmless.
		LaunchedEffect(Unit) { launchVerification() }
		LaunchedEffect(Unit) { (EmailSentLogContinuation(this@EmailConfirmFragment, null) as suspend CoroutineScope.() -> Unit).invoke(this) }
		WireTheme(
			false,
			null,
			false
		) {
			EmailConfirmContent(this, 0).renderContent()
		}
	}

	internal suspend fun checkStatus() {
		val deviceSession = getDeviceSession()
		val requestBody = CheckStatusRequest(tokenArg, deviceSession.toDeviceData())
		val request = deviceSession.newRequest().apply {
			method = HttpMethod.POST
			path("/email/verify/check_status")
			body(requestBody)
			responseClass = CheckStatusResponse::class.java
			errorClass = EmptyError::class.java
		}.build()
		request.addCallbacks()
		// Suspends until the request finishes; the result is then matched against Success and
		// Failure in turn.
		val result = request.await()
		if (result is Success) {
			val response = result.value as CheckStatusResponse
			val error = response.error
			// A server error string takes precedence; the payload is read only when there is none,
			// and without either nothing changes.
			if (error != null) {
				errorText = error
			} else {
				response.confirmPayload?.let {
					completeLogin(it)
				}
			}
		}
		if (result is Failure) {
			val error = result.error
			ApiClient.reportApiError(error, getDeviceSession(), "nux_step.email_sent.failed")
			// The generic text is set first. Only a 400 whose exception has a message replaces it,
			// so a 500 shows the generic text and a 400 with a message shows that message.
			errorText = getString(R.string.generic_error_message)
			if (error.errorCode == 400) {
				error.exception?.message?.let {
					errorText = it
				}
			}
		}
	}

	private suspend fun completeLogin(response: ConfirmAuthResponse) {
		LoginStateUpdater.applyLoginState(
			requireActivity() as LoginActivity,
			response.token,
			response.user,
			response.nuxStepsNeeded,
			response.experiments
		)

		// Navigation waits until the view lifecycle is resumed; if the view is destroyed first,
		// the block does not run.
		viewLifecycleOwner.withResumed {
			val nextFragment = nuxSteps(findUserSession(this@EmailConfirmFragment)).nextFragment()
			if (nextFragment == null) {
				requireActivity().apply {
					startActivity(Intent(this, MainActivity::class.java))
					finish()
				}
			} else {
				getNavigator(this@EmailConfirmFragment).navigate(nextFragment)
			}
		}

		// This comes after the withResumed block, so the saved token is cleared only once login is
		// applied and navigation is done.
		getDeviceSession()
			.preferences
			.edit()
			.remove("email_confirm_token")
			.apply()
	}

    internal fun launchVerification() {
        if (verifyJob?.isActive == true) {
            return
        }
        // The job belongs to the view lifecycle, so it is cancelled when the view is destroyed.
        verifyJob = viewLifecycleOwner.lifecycleScope.launch {
			EmailConfirmCoroutine(this@EmailConfirmFragment)(this)
        }
    }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Verification starts first; polling then runs in the same view-bound scope and stops with
		// it.
		viewLifecycleOwner.lifecycleScope.launch {
			launchVerification()
			EmailPollCoroutine(this@EmailConfirmFragment)(this)
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
		setContent {
			this@EmailConfirmFragment.Content()
		}
		// The composition is disposed on detach, so its LaunchedEffects run again on reattach.
		setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Stored under "email_confirm_token" so the token outlives this fragment; completeLogin
		// removes it.
		val token = tokenArg
		getDeviceSession().preferences.edit().putString(
			"email_confirm_token",
			token
		).apply()
	}

	override fun onResume() {
		super.onResume()
		// Verification restarts on each resume unless the previous job is still active.
		launchVerification()
	}
}
