package main

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.session2.UserSession

/** Follows the app process for [userSession]: [isActive] while the app is in the foreground. */
class SessionLifecycleObserver(val userSession: UserSession) : DefaultLifecycleObserver {
    var isActive = false

    override fun onStart(owner: LifecycleOwner) {
        isActive = true
    }

    override fun onStop(owner: LifecycleOwner) {
        isActive = false
    }
}
