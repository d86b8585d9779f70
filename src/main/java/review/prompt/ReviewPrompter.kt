package review.prompt

import androidx.lifecycle.ProcessLifecycleOwner
import app.support.AppGlobals
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.review.ReviewManagerFactory
import app.session2.DeviceSession
import app.session2.UserSession

class ReviewPrompter(
    val userSession: UserSession,
    val deviceSession: DeviceSession,
) {
    /**
     * Insertion-ordered and duplicate-free. Its size is reported as reads_this_session.
     */
    val sessionReads = LinkedHashSet<Any?>()

    /**
     * Kotlin runs initializers in declaration order. sessionReads is set before this block, which
     * matters when the app is already in the foreground: addObserver then calls onStart at once.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            // A new app session starts when the app comes to the foreground.
            object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) = sessionReads.clear()
            }
        )
    }

    val userPreferences = userSession.appPreferences
    val devicePreferences = deviceSession.preferences

    val reviewManager = run {
        val context = AppGlobals.appContext
        val applicationContext = context.applicationContext
        // Falls back to the given context when applicationContext is null.
        ReviewManagerFactory.create(applicationContext ?: context)
    }
}
