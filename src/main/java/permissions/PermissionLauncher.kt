package permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState

/** A runtime-permission request launcher with the last result ([granted], null before any). */
class PermissionLauncher(val launcher: ActivityResultLauncher<String>, val granted: MutableState<Boolean?>) {
    fun launch(permission: String) = launcher.launch(permission)
}
