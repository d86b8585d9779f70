/*
 * Holds per-device state: a persistent random identifier, device info, an event logger and a
 * session state flow. It also checks for app updates each time the app comes to the foreground.
 * The identifier is read from private shared preferences and is generated and stored only when
 * missing, so it survives restarts. logEvent posts one named event with its extras to the mobile
 * logging endpoint with error reporting turned off.
 */
package ai.zalvilix.wire.common.session

import ai.zalvilix.wire.R
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import api.forSession
import appupdate.createAppUpdateManager
import core.AppUpdateCheck
import core.EventLogger
import device.DeviceInfo
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow

class DeviceSession(context: Context) {
  val preferences: SharedPreferences =
    context.getSharedPreferences(
      context.getString(R.string.device_preferences_file_key),
      Context.MODE_PRIVATE
    )

  // unique device id
  val deviceId: String
  // general device info
  val deviceInfo: DeviceInfo

  val sessionState = MutableStateFlow<Unit?>(null)

  val eventLogger = EventLogger()

  init {
    val deviceIdKey = context.getString(R.string.device_preferences_device_id_key)
    // apply() writes in the background, so a newly generated id is usable right away.
    deviceId =
      preferences.getString(deviceIdKey, null)
        ?: UUID.randomUUID().toString().also { preferences.edit().putString(deviceIdKey, it).apply() }

    // device info
    deviceInfo = DeviceInfo(context)

    // app update listener
    ProcessLifecycleOwner.get().lifecycle.addObserver(
      object : DefaultLifecycleObserver {
        // Runs on every return to the foreground, so each one starts a new update check handled by
        // AppUpdateCheck.
        override fun onStart(owner: LifecycleOwner) {
          createAppUpdateManager(context)
            .let { manager -> manager.appUpdateInfo }
            .also { info ->
              info.addOnCompleteListener(AppUpdateCheck(this@DeviceSession))
            }
        }
      }
    )
  }

  fun logEvent(
    name: String?,
    extras: Map<String, String>
  ) {
    val builder = forSession(this)
    builder.reportErrors = false
    builder.method = 1
    builder.path("/events/mobile_logging")
    // The single event is wrapped in an events array and sent with empty session_extras.
    builder.body(
      mapOf(
        "events" to
          arrayOf(
            mapOf(
              "name" to name,
              "extras" to extras
            )
          ),
        "session_extras" to emptyMap<String, Any>()
      )
    )
    builder.build().execute(null)
  }
}
