package app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.android.play.core.appupdate.AppUpdateInfo

/** App-wide services: [appUpdates] holds the Play update offered to the user, if any. */
object AppServices {
    val appUpdates = AppUpdates()
}

/** The Play in-app update on offer ([availableUpdate], null when none); the feed's upgrade upsell starts it. */
class AppUpdates {
    val availableUpdate: MutableState<AppUpdateInfo?> = mutableStateOf(null)
}

/** The app-wide [AppServices]. */
fun appServices(): AppServices = AppServices
