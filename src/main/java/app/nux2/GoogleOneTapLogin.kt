/*
 * Drives Google One Tap sign-in for a fragment. startOneTap sets loading and begins sign-in, and
 * on success the pending intent is launched through oneTapLauncher. Both that result and a failure
 * to begin reach OneTapResultListener, which hands the ID token to handleGoogleLogin or the
 * exception to onError, then clears loading. The launcher is registered and requireActivity is
 * called during construction. The object must therefore be built while the fragment is attached
 * and no later than its CREATED state, or the Activity Result API throws.
 */
package app.nux2

import ai.zalvilix.wire.R
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.errors.NonFatalException
import timber.log.Timber
import app.network.RequestBuilder
import app.ui2.analytics
import app.ui3.showMessageDialog
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import io.sentry.Sentry

internal class GoogleOneTapLogin(
	val fragment: Fragment,
	val moduleName: String,
	val handleGoogleLogin: (String) -> Unit,
) {
	val loading: MutableState<Boolean> = mutableStateOf(false)
	val signInClient: SignInClient = Identity.getSignInClient(fragment.requireActivity())
	/**
	 * Asks for a Google ID token for the server client id and lists every account on the device,
	 * not only ones that signed in before. Auto-select lets One Tap sign in without a prompt when
	 * a single saved credential qualifies.
	 */
	val signInOptions: BeginSignInRequest = BeginSignInRequest.builder()
		.setGoogleIdTokenRequestOptions(
			BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
				.setSupported(true)
				.setServerClientId(fragment.getString(R.string.default_web_client_id))
				.setFilterByAuthorizedAccounts(false)
				.build()
		)
		.setAutoSelectEnabled(true)
		.build()
	val oneTapLauncher: ActivityResultLauncher<IntentSenderRequest> =
		fragment.registerForActivityResult(
			ActivityResultContracts.StartIntentSenderForResult(),
			OneTapResultListener(this),
		)

	fun onError(exception: Exception) {
		Timber.e(exception, "One tap error")
		// Before the fragment is at least CREATED, the exception is only logged and no dialog is
		// shown.
		if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
			if (exception is ApiException) {
				when (exception.statusCode) {
					// A cancel is counted but neither shown nor reported. For example, moduleName
					// "login" logs "login.google_login.canceled".
					CommonStatusCodes.CANCELED -> RequestBuilder.logEvent(analytics(), moduleName + ".google_login.canceled")
					CommonStatusCodes.NETWORK_ERROR -> showMessageDialog(
						0,
						fragment,
						fragment.getString(R.string.nux_login_error_google_network_connection_issue),
					)
					else -> {
						val message = exception.localizedMessage
							?: fragment.getString(R.string.generic_error_message)
						showMessageDialog(0, fragment, message)
						Sentry.captureException(NonFatalException(exception))
					}
				}
			} else {
				showMessageDialog(0, fragment, fragment.getString(R.string.generic_error_message))
				Sentry.captureException(NonFatalException(exception))
			}
		}
	}

	fun startOneTap() {
		loading.value = true
		signInClient
			.beginSignIn(signInOptions)
			.addOnSuccessListener(fragment.requireActivity()) { result ->
				oneTapLauncher.launch(IntentSenderRequest.Builder(result.pendingIntent.intentSender).build())
			}
			.addOnFailureListener(OneTapResultListener(this))
	}
}
