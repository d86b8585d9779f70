package review.prompt

import androidx.lifecycle.ProcessLifecycleOwner
import app.support.AppGlobals
import app.support.ScrollListener
import app.session2.DeviceSession
import app.session2.UserSession

class ReviewPrompter(
    val userSession: UserSession,
    val deviceSession: DeviceSession,
) {
    /**
     * Kotlin runs initializers in declaration order. This block runs before the properties below
     * are set, yet already hands this to the observer.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            ScrollListener(
                4, this
            )
        )
    }

    val userPreferences = userSession.getAppPreferences()
    val devicePreferences = deviceSession.preferences

    val reviewManager = run {
        val context = AppGlobals.getAppContext()
        val applicationContext = context.applicationContext
        // Falls back to the given context when applicationContext is null.
        jh.b_2(nh.e_2(applicationContext ?: context))
    }

    /**
     * Insertion-ordered and duplicate-free. Its size is reported as reads_this_session.
     */
    val sessionReads = LinkedHashSet<Any?>()
}
