/*
 * One observer class that performs one of four activity lifecycle duties, selected by kind and
 * fixed at construction. Kinds 0 and 1 and the fallback act only on one specific event. Kind 2
 * acts on the first event it receives and then unregisters itself from the activity's lifecycle
 * registry.
 */
package app.backevent

import android.app.Activity
import android.os.Build
import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore

/** Does one of the activity's lifecycle duties, chosen by [kind]. */
class LifecycleBackObserver(val owner: ComponentActivity, val kind: Int) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                if (event == Lifecycle.Event.ON_STOP) {
                    // peekDecorView returns null before the decor view exists, so nothing is
                    // cancelled then.
                    owner.window?.peekDecorView()?.cancelPendingInputEvents()
                }
            }

            1 -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    owner.contextAwareHelper.context = null
                    // During a configuration change the store is kept, so its view models survive
                    // into the new instance.
                    if (!owner.isChangingConfigurations) {
                        owner.viewModelStore.clear()
                    }
                    val executor = owner.reportFullyDrawnExecutor
                    val activity: Activity = executor.activity
                    // Detaches the fully-drawn executor from the decor view, both as a posted
                    // callback and as a draw listener.
                    activity.window.decorView.removeCallbacks(executor)
                    activity.window.decorView.viewTreeObserver.removeOnDrawListener(executor)
                }
            }

            2 -> {
                // Restore the retained store or create a new one, then stop observing.
                val activity = owner
                if (activity.retainedViewModelStore == null) {
                    // A store retained across a configuration change is reused; otherwise a fresh
                    // one is created.
                    val last = activity.lastNonConfigurationInstance as RetainedHolder?
                    if (last != null) {
                        activity.retainedViewModelStore = last.viewModelStore
                    }
                    if (activity.retainedViewModelStore == null) {
                        activity.retainedViewModelStore = ViewModelStore()
                    }
                }
                activity.lifecycleRegistry.removeObserver(this)
            }

            else -> {
                if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
                    val backDispatcher = owner.onBackPressedDispatcher
                    val dispatcher: OnBackInvokedDispatcher =
                        BackInvokedApi.getDispatcher(source as ComponentActivity)
                    backDispatcher.invokedDispatcher = dispatcher
                    // Syncs the platform callback with whether any enabled callback is registered.
                    backDispatcher.updateBackInvokedCallbackState(backDispatcher.hasEnabledCallbacks)
                }
            }
        }
    }
}
