package extensions

import ai.zalvilix.wire.R
import android.content.Context
import android.content.SharedPreferences
import app.support.AppGlobals

/** The device preferences (file named by R.string.device_preferences_file_key), where api_base_url lives. */
class DevicePrefs(val sharedPreferences: SharedPreferences)

/** The device preferences of the application; usable before the fragment is attached. */
fun prefs(): DevicePrefs {
    val context = AppGlobals.appContext
    return DevicePrefs(context.getSharedPreferences(context.getString(R.string.device_preferences_file_key), Context.MODE_PRIVATE))
}
