/*
 * Exposes, as Compose state, whether notifications may be posted: always true below API 33,
 * otherwise the POST_NOTIFICATIONS runtime check, read once in init and again on each
 * refreshPermissionState call. The launcher state is derived with this instance passed in, so it
 * can read permissionStatus.
 */
package app.compose

import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import app.support.AppGlobals
import lambdas.PermissionStateCalculation
import androidx.core.content.ContextCompat
import session.SessionValueProvider
import app.session2.UserSession

class NotificationPermissionState(
    userSession: UserSession
) {
    
    val lazyDelegate: Lazy<*> = lazy(LazyThreadSafetyMode.NONE, SessionValueProvider(userSession, 3))
    
    
    val permissionStatus: MutableState<Boolean>
    val launcher: State<*>
    
    fun refreshPermissionState() {
        // Uses the same rule as init, so a permission granted after construction shows in
        // permissionStatus only once this runs.
        permissionStatus.value = (Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(AppGlobals.appContext, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED)
    }
    
    init {
        permissionStatus = mutableStateOf((Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(AppGlobals.appContext, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED))
        launcher = derivedStateOf(PermissionStateCalculation(17, this))
    }
}
