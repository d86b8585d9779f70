/*
 * Asks for the notification permission through a launcher registered on the fragment in init;
 * below API 33 no request is needed, so the grant callback runs at once.
 */
package app.compose

import android.os.Build
import app.viewtracking.PermissionRequester
import fragments.ExpandableHostFragment
import app.commenteditor.ComposeUtils
import results.PermissionResultCallback

class PushPermissionRequester(
    val fragment: ExpandableHostFragment,
    val logSource: String,
    val onPushPermissionGranted: () -> Unit
) {
    
    
    val permissionLauncher: PermissionRequester
    
    fun requestPushPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            permissionLauncher.requestPermission("android.permission.POST_NOTIFICATIONS")
        } else {
            onPushPermissionGranted()
        }
    }
    
    init {
        // Registered during construction, so the launcher exists before any requestPushPermission
        // call.
        permissionLauncher = ComposeUtils.requestPermissionLauncher(fragment, PermissionResultCallback(18, this))
    }
}
