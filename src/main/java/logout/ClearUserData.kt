@file:JvmName("ClearUserData")

package logout

import android.content.Context
import app.session2.SessionStore
import app.session2.UserSession

/**
 * Forgets the signed-in user on this device once they have logged out: the user's cached session
 * (its stored preferences, coroutines and socket) and the stored token and profile, so the next
 * start shows the login screen.
 */
fun clearUserData(context: Context) {
    SessionStore.restoreSession(context)
    SessionStore.selfProfile?.let { profile ->
        (UserSession.instances.remove(profile.id) as UserSession?)?.clearSession()
    }
    SessionStore.clearSession(context)
}
