/*
 * Shows a code-entry screen for the phone number passed in the arguments and submits the code the
 * user types. The Compose UI reads three mutable states (codeText, errorMessage and
 * resendVisible). The submit path writes them, so the screen recomposes as the user types and as
 * requests finish. On confirm, confirmCode takes one of two paths. With a signed-in session it
 * confirms the number for that account. Otherwise it enqueues a phone-confirm request, and on
 * success it applies login state and routes to the next onboarding screen or to MainActivity.
 */
package ai.zalvilix.wire.login

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.nux2.ConfirmCodeShownLogger
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.feed.screenHeightPx
import app.ui.theme.LocalAppTextStyles
import app.ui.theme.LocalThemeColors
import util.NuxConfirmContent
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior
import util.getDeviceSession
import util.logScreenShown
import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.ConfirmAuthResponse
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.login.confirmPhoneRequest
import app.network.ApiError
import auth.AuthStateHandler
import kotlinx.coroutines.launch
import navigation.navigator
import onboarding.onboardingFlow
import session.userSession
import app.session2.UserSessionLookup
import app.ui.wrappers.confirmExistingUserCode
import app.nux2.findNextFragment
import app.nux2.finish

class ConfirmCodeLoginFragment : WireFragment() {
	/**
	 * Set in onCreate, which throws when the argument is absent, so later methods can read it
	 * without a check.
	 */
	private lateinit var phoneNumber: String
	/**
	 * NONE skips locking: each shown access comes from a UI callback or from lifecycleScope, which
	 * dispatches on the main thread. The cast throws if the host is not a LoginActivity.
	 */
	private val loginActivity by lazy(LazyThreadSafetyMode.NONE) { requireActivity() as LoginActivity }
	private val codeText = mutableStateOf("")
	private val errorMessage = mutableStateOf<String?>(null)
	/**
	 * Passed to confirmExistingUserCode along with errorMessage; while true, Content draws a
	 * progress spinner under the code field.
	 */
	private val resendVisible = mutableStateOf(false)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// A missing "phoneNumber" argument fails here at creation rather than at the first submit
		// or log call.
		phoneNumber = arguments?.getString("phoneNumber")
			?: throw IllegalArgumentException("phone number must be provided in arguments")
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
		setContent {
			this@ConfirmCodeLoginFragment.Content()
		}
	}

	/**
	 * When the fragment sits in a bottom sheet, it skips the collapsed state and peeks at full
	 * screen height so the sheet opens fully; when there is no sheet, nothing changes.
	 */
	override fun onViewReady() {
		findBottomSheetBehavior()?.apply {
			skipCollapsed = true
			peekHeight = screenHeightPx()
		}
	}

	@Composable
	private fun Content() {
		// Each LaunchedEffect(Unit) runs once when Content enters composition, not on every
		// recomposition.
		LaunchedEffect(Unit) { logScreenShown() }
		// The logger is invoked as a suspend block in the effect's scope, so it is cancelled when
		// Content leaves composition.
		LaunchedEffect(Unit) { (ConfirmCodeShownLogger(this@ConfirmCodeLoginFragment, null) as suspend CoroutineScope.() -> Unit).invoke(this) }
		val focusRequester = remember { FocusRequester() }

		Box(modifier = Modifier.fillMaxWidth()) {
			Column {

				// A confirm click first logs a non-error submission and only then sends the code.
				NuxConfirmContent(
					confirmCodeValue = codeText.value,
					onDigitsChanged = {
						codeText.value = it
					},
					onConfirmClick = {
						logCodeSubmitted(null, false)
						confirmCode()
					},
					onBackClick = {
						loginActivity.onBackPressedDispatcher.onBackPressed()
					},
					focusRequester = focusRequester,
				)

				if (resendVisible.value) {
					Spacer(Modifier.height(12.dp))
					CircularProgressIndicator(
						modifier = Modifier.size(24.dp),
						color = colorResource(R.color.text)
					)
				}

				// Non-null once a request fails; it is cleared only by code outside this class,
				// since the shown code never resets it.
				errorMessage.value?.let {
					Spacer(Modifier.height(12.dp))
					Text(
						it,
						modifier = Modifier
							.align(Alignment.CenterHorizontally)
							.padding(horizontal = 16.dp),
						color = LocalThemeColors.current.error,
						style = LocalAppTextStyles.current.captionRegular,
					)
				}
			}
		}

		// Effects run after the composition is applied, so the content that received
		// focusRequester has already been composed when focus is requested.
		LaunchedEffect(Unit) { focusRequester.requestFocus() }
	}

	/** Sends the typed code; a confirmed sign-in goes on as the welcome screen's does: onboarding, else the main screen. */
	private fun confirmCode() {
		// A signed-in user (the onboarding's phone step) confirms the number for its account.
		val session = UserSessionLookup.findUserSession(this)
		// The two states are handed over so that call updates the same spinner and error text that
		// Content shows.
		if (session != null) {
			lifecycleScope.launch {
				confirmExistingUserCode(getDeviceSession(), session, phoneNumber, codeText.value, {
					session.findNextFragment().finish(this@ConfirmCodeLoginFragment)
				}, getString(R.string.nux_phone_error), resendVisible, errorMessage)
			}
			// Returning here keeps a signed-in user from also sending the sign-in request below.
			return
		}
		// Null when "selected_topics" is absent; it is passed through as is.
		val topics = arguments?.getLongArray("selected_topics")?.toList()
		val request = confirmPhoneRequest(getDeviceSession(), phoneNumber, codeText.value, topics)
		request.addCallbacks(onSuccess = { response: Any? ->
			val auth = response as ConfirmAuthResponse
			lifecycleScope.launch {
				// Login state is applied first so that the onboarding flow on the next line is
				// built from the new session.
				AuthStateHandler.applyLoginState(loginActivity, auth.token, auth.user, auth.nuxStepsNeeded, auth.experiments)
				val nextScreen = onboardingFlow(userSession(this@ConfirmCodeLoginFragment)).nextScreen()
				// No onboarding step remains, so MainActivity starts and the login activity
				// finishes, and Back does not return here.
				if (nextScreen == null) {
					loginActivity.startActivity(Intent(loginActivity, MainActivity::class.java))
					loginActivity.finish()
				} else {
					navigator(this@ConfirmCodeLoginFragment).popBackStack(0, null)
					navigator(this@ConfirmCodeLoginFragment).push(nextScreen)
				}
			}
		}, onError = { error: ApiError ->
			errorMessage.value = (error.data as? EmptyError)?.detail ?: getString(R.string.nux_phone_error)
			logCodeSubmitted(errorMessage.value, true)
		})
		// The callbacks are attached before enqueue, so the request's result always has a handler.
		request.enqueue(this)
	}

	/**
	 * Logs each submission. A click logs is_error "false" with no details; a failed sign-in
	 * request logs is_error "true" with the shown message as error_details.
	 */
	private fun logCodeSubmitted(
		errorDetails: String?,
		isError: Boolean
	) {
		val deviceSession = getDeviceSession()
		deviceSession.logEvent(
			"nux_step_confirmation_code_submitted",
			buildMap {
				put("phone", phoneNumber)
				// The session lookup is repeated at log time rather than cached.
				put("existing_user", (UserSessionLookup.findUserSession(this@ConfirmCodeLoginFragment) != null).toString())
				put("is_error", isError.toString())
				errorDetails?.let {
					put("error_details", errorDetails)
				}
			}
		)
	}
}
