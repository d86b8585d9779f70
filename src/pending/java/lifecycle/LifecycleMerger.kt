/*
 * Combines two lifecycles into one registry-backed lifecycle. On construction the registry steps
 * to the lower starting state. Each source then gets a StateChangeCallbacks whose forwarder caps
 * each new state at the other source's state and passes the result to dispatchState. Outside
 * subscribers are kept by the registry. A MergedLifecycleObserver on the registry holds both
 * sources with their callbacks.
 */
package lifecycle

import lifecyclecallbacks.StateChangeCallbacks
import lifecyclecore.Lifecycle
import lifecyclecore.LifecycleCallbacks
import lifecyclecore.LifecycleRegistry
import lifecyclecore.LifecycleState
import lifecycleext.create
import lifecycleext.destroy
import lifecycleext.resume
import lifecycleext.stop
import ordering.lowerOf
import stdcollections.EmptyCallbackSet

/** Lifecycle that follows the lower of the states of [lifecycle1] and [lifecycle2]. */
internal class LifecycleMerger(
  lifecycle1: Lifecycle,
  lifecycle2: LifecycleRegistry
) : Lifecycle {

  /**
   * Starts at INITIALIZED with no callbacks, so the first dispatchState walks it forward through
   * ordinary transitions.
   */
  val registry: LifecycleRegistry = LifecycleRegistry().apply {
    callbacks = EmptyCallbackSet
    state = LifecycleState.INITIALIZED
  }

  init {
    // Example: with one source RESUMED and the other CREATED, the registry moves to CREATED.
    dispatchState(lowerOf(lifecycle1.state, lifecycle2.state))

    // If either source is already destroyed, the merged state is DESTROYED and neither source is
    // subscribed.
    if (lifecycle1.state != LifecycleState.DESTROYED && lifecycle2.state != LifecycleState.DESTROYED) {
      // The callbacks are crossed: callbacks1 listens to lifecycle1 but caps with lifecycle2's
      // state, and callbacks2 does the reverse.
      val callbacks1 = StateChangeCallbacks(LifecycleStateForwarder(this, lifecycle2, 0))
      val callbacks2 = StateChangeCallbacks(LifecycleStateForwarder(this, lifecycle1, 1))

      lifecycle1.subscribe(callbacks1)
      lifecycle2.subscribe(callbacks2)
      // If the registry reached DESTROYED while subscribing, both source subscriptions are removed
      // at once; otherwise the observer is registered with both pairs.
      if (registry.state == LifecycleState.DESTROYED) {
        lifecycle1.unsubscribe(callbacks1)
        lifecycle2.unsubscribe(callbacks2)
      } else {
        registry.subscribe(MergedLifecycleObserver(lifecycle1, callbacks1, lifecycle2, callbacks2))
      }
    }
  }

  // Moves the registry from its current state to the given one.
  fun dispatchState(state: LifecycleState) {
    // A target of INITIALIZED, or any state not listed, leaves the registry unchanged.
    when (state) {
      LifecycleState.DESTROYED -> when (registry.state) {
        // From INITIALIZED the registry is created first, so DESTROYED is reached through CREATED;
        // an already destroyed registry is left alone.
        LifecycleState.INITIALIZED -> {
          registry.create()
          registry.destroy()
        }
        LifecycleState.CREATED, LifecycleState.STARTED, LifecycleState.RESUMED -> {
          registry.destroy()
        }
        else -> {}
      }
      LifecycleState.CREATED -> when (registry.state) {
        LifecycleState.INITIALIZED -> {
          registry.create()
        }
        // Stepping down to CREATED stops a started or resumed registry.
        LifecycleState.STARTED, LifecycleState.RESUMED -> {
          registry.stop()
        }
        else -> {}
      }
      LifecycleState.STARTED -> when (registry.state) {
        LifecycleState.INITIALIZED, LifecycleState.CREATED -> {
          registry.create()
          // The recheck after create() means onStart runs only once the registry is actually
          // CREATED.
          if (registry.state == LifecycleState.CREATED) {
            registry.onStart()
          }
        }
        // From RESUMED, stepping down to STARTED pauses the registry.
        LifecycleState.RESUMED -> {
          if (registry.state == LifecycleState.RESUMED) {
            registry.onPause()
          }
        }
        else -> {}
      }
      LifecycleState.RESUMED -> when (registry.state) {
        // Any lower state that is not destroyed goes straight through resume().
        LifecycleState.INITIALIZED, LifecycleState.CREATED, LifecycleState.STARTED -> {
          registry.resume()
        }
        else -> {}
      }
      else -> {}
    }
  }

  override val state: LifecycleState
    get() = registry.state

  override fun subscribe(callbacks: LifecycleCallbacks) {
    registry.subscribe(callbacks)
  }

  override fun unsubscribe(callbacks: LifecycleCallbacks) {
    registry.unsubscribe(callbacks)
  }
}
