/*
 * Writes the current epoch millis into the shared Compose state before launching the permission
 * request, so that state already holds this request's time when the result comes back.
 */
package app.viewtracking

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState

class PermissionRequester (
    launcher: ActivityResultLauncher<String>,
    permissionRequestedAt: MutableState<Long?>,
)
    {
    val activity: ActivityResultLauncher<String> = launcher
    val working: MutableState<Long?> = permissionRequestedAt

    fun requestPermission(permission: String) {
        val currentTime = System.currentTimeMillis()
        working.value = currentTime
        activity.launch(permission)
    }
}
