package permissions

import ai.zalvilix.wire.R
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * The contacts-permission switch of a screen: [state] is whether contacts are shared; turning it
 * on asks for READ_CONTACTS (a request stays [isPending] until granted), and [onChanged] hears
 * each change. [source] names the screen. Build it while [fragment] is being created.
 */
class ContactsPermission(
    val fragment: Fragment,
    val source: String,
    private val onChanged: (Boolean) -> Unit,
) {
    val state: MutableState<Boolean> = mutableStateOf(false)
    var isPending: Boolean = false
        private set

    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onPermissionGranted() else isPending = false
    }

    fun onCheckedChange(enabled: Boolean) {
        if (!enabled) {
            isPending = false
            state.value = false
            onChanged(false)
            return
        }
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted()
        } else {
            isPending = true
            launcher.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    /** Completes a pending request: the switch turns on. */
    fun onPermissionGranted() {
        isPending = false
        state.value = true
        onChanged(true)
    }

    /** Opens the privacy policy in the browser. */
    fun onPrivacyPolicy() {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.login_privacy_policy_url))))
    }
}
