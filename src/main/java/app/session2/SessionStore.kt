package app.session2

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.SelfProfile
import android.content.Context
import android.content.SharedPreferences
import app.support.AppGlobals

/**
 * The signed-in user's token and profile, kept in the device preferences so that the next start
 * restores the session; [restoreSession] loads them into [authToken] and [selfProfile].
 */
object SessionStore {
    private const val AUTH_TOKEN_KEY = "auth_token"
    private const val SELF_PROFILE_KEY = "self_profile"

    var authToken: String? = null
        private set
    var selfProfile: SelfProfile? = null
        private set

    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.getString(R.string.device_preferences_file_key), Context.MODE_PRIVATE)

    @JvmStatic
    fun restoreSession(context: Context) {
        val prefs = preferences(context)
        authToken = prefs.getString(AUTH_TOKEN_KEY, null)
        selfProfile = prefs.getString(SELF_PROFILE_KEY, null)?.let {
            AppGlobals.moshi.adapter(SelfProfile::class.java).fromJson(it)
        }
    }

    @JvmStatic
    fun saveAuthToken(context: Context, token: String) {
        preferences(context).edit().putString(AUTH_TOKEN_KEY, token).apply()
        authToken = token
    }

    @JvmStatic
    fun saveCurrentUser(context: Context, profile: SelfProfile) {
        val json = AppGlobals.moshi.adapter(SelfProfile::class.java).toJson(profile)
        preferences(context).edit().putString(SELF_PROFILE_KEY, json).apply()
        selfProfile = profile
    }

    /** Forgets the stored token and profile; the next start shows the login screen. */
    @JvmStatic
    fun clearSession(context: Context) {
        preferences(context).edit().remove(AUTH_TOKEN_KEY).remove(SELF_PROFILE_KEY).apply()
        authToken = null
        selfProfile = null
    }
}
