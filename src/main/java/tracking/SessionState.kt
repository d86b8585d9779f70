package tracking

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.analyticsFor
import app.session2.UserSessionLookup

/**
 * Follows [fragment]'s lifecycle: when it is destroyed (not for a configuration change) logs
 * "<screenName>.closed" with "completed" = isComplete(), which is read only then.
 */
class SessionState(val fragment: Fragment, val screenName: String, val isComplete: () -> Boolean) : DefaultLifecycleObserver {
    init {
        fragment.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (fragment.activity?.isChangingConfigurations == true) return
        analyticsFor(UserSessionLookup.requireUserSession(fragment)).sendEvent(mapOf("completed" to isComplete()), "$screenName.closed")
    }
}
