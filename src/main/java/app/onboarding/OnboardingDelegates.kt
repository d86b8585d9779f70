package app.onboarding

import ai.zalvilix.wire.models.responses.ConfirmAuthResponse
import android.Manifest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import auth.GoogleSignInDelegate

/** Google sign-in as the onboarding steps use it: [signIn] starts it, [inProgress] shows it running. Build it in onCreate. */
class OnboardingGoogleSignIn(
    fragment: Fragment,
    screenName: String,
    onAuthResult: suspend (ConfirmAuthResponse) -> Unit,
) {
    private val delegate = GoogleSignInDelegate(fragment, screenName, onAuthResult)

    val inProgress: State<Boolean> get() = delegate.loading

    fun signIn() = delegate.startLogin()
}

/** Asks for READ_CONTACTS: [inProgress] is true while the request is open, [onResult] hears whether it was granted. Build it in onCreate. */
class ContactsPermissionRequest(
    fragment: Fragment,
    private val onResult: (Boolean) -> Unit,
) {
    val inProgress: MutableState<Boolean> = mutableStateOf(false)

    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        inProgress.value = false
        onResult(granted)
    }

    fun request() {
        inProgress.value = true
        launcher.launch(Manifest.permission.READ_CONTACTS)
    }
}
