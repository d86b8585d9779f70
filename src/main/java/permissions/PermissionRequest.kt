package permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/** The answer to a permission request: granted, denied, or denied without asking (the user chose never to be asked). */
enum class PermissionState { GRANTED, DENIED, DENIED_AUTOMATICALLY }

/** Registers a request of one permission for [fragment] (while it is being created); [onResult] hears the answer. */
fun registerPermissionRequest(fragment: Fragment, onResult: (PermissionState) -> Unit): ActivityResultLauncher<String> {
    var asked = ""
    val launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        onResult(when {
            granted -> PermissionState.GRANTED
            fragment.shouldShowRequestPermissionRationale(asked) -> PermissionState.DENIED
            else -> PermissionState.DENIED_AUTOMATICALLY
        })
    }
    return object : ActivityResultLauncher<String>() {
        override val contract get() = launcher.contract
        override fun launch(input: String, options: androidx.core.app.ActivityOptionsCompat?) {
            asked = input
            launcher.launch(input, options)
        }
        override fun unregister() = launcher.unregister()
    }
}
