/*
 * Measures how long a lifecycle owner spends resumed and, when the owner is destroyed, hands the
 * total in milliseconds to a suspend callback. Each pause adds the time since the last resume to a
 * running sum, and each resume restarts that timer. The report is launched on AppScopes.appScope
 * rather than on the owner.
 */
package app.gallery

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.callbacks2.AppScopes
import kotlinx.coroutines.launch

class ElapsedTimeObserver(
    val onSessionEnded: suspend (Long) -> Unit
) : DefaultLifecycleObserver {
    var accumulatedMillis = 0L
    /**
     * Starts at construction time, so a pause before any resume counts from when the observer was
     * created.
     */
    var resumedAtMillis: Long = System.currentTimeMillis()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Only the time summed by earlier pauses is reported; any interval after the last resume
        // that never reached onPause is left out.
        AppScopes.appScope.launch {
            ElapsedTimeReporter(onSessionEnded, this@ElapsedTimeObserver).report()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Adds the time spent since the last resume
        accumulatedMillis += System.currentTimeMillis() - resumedAtMillis
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumedAtMillis = System.currentTimeMillis()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
