/*
 * Receives both outcomes of a One Tap attempt for its GoogleOneTapLogin owner: the activity result
 * from the launched sign-in UI, and a failure to start that UI.
 */
package app.nux2

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import timber.log.Timber
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener

internal class OneTapResultListener(private val owner: GoogleOneTapLogin) :
	ActivityResultCallback<ActivityResult>,
	OnFailureListener {
	override fun onActivityResult(result: ActivityResult) {
		var error: ApiException? = null
		val idToken: String? = try {
			val credential = owner.signInClient.getSignInCredentialFromIntent(result.data)
			credential.googleIdToken
		} catch (e: ApiException) {
			Timber.i("Couldn't get credential from One Tap UI: ${e.localizedMessage}")
			error = e
			null
		}
		// An ApiException from reading the intent, such as the user backing out, takes precedence
		// over a missing token. Every branch ends with loading cleared.
		if (error != null) {
			owner.onError(error)
		} else if (idToken == null) {
			owner.onError(IllegalStateException("Google token was null"))
		} else {
			owner.handleGoogleLogin(idToken)
		}
		owner.loading.value = false
	}

	override fun onFailure(exception: Exception) {
		Timber.e(exception, "Couldn't start One Tap UI: ${exception.localizedMessage}")
		owner.onError(exception)
		owner.loading.value = false
	}

}
