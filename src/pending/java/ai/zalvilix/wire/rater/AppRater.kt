/*
 * Gathers the user's and the device's preferences and a storage manager in one object. It also
 * keeps a pending set that is emptied each time the whole app leaves the foreground.
 */
package ai.zalvilix.wire.rater

import ai.zalvilix.wire.common.session.DeviceSession
import android.content.SharedPreferences
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import i.AppContextHolder
import jb.ContextStorage
import jb.StorageManager
import m.UserSession

class AppRater(
    val userSession: UserSession,
    val deviceSession: DeviceSession,
) {

    val userPreferences: SharedPreferences = userSession.preferences
    val devicePreferences: SharedPreferences = deviceSession.preferences

    // Uses the application context when there is one, otherwise the context itself.
    val storage: StorageManager = AppContextHolder.context.let { context ->
        StorageManager(ContextStorage(context.applicationContext ?: context))
    }
    /**
     * Keeps first-insertion order and ignores duplicate entries.
     */
    val pending = LinkedHashSet<Any>()

    init {
        // Observes the whole process, so onStop runs when the app as a whole stops being visible,
        // not when a single screen does.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onStop(owner: LifecycleOwner) {
                    pending.clear()
                }
            },
        )
    }

}
