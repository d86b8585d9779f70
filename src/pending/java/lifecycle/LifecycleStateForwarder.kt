package lifecycle

import lifecyclecore.Lifecycle
import lifecyclecore.LifecycleState
import ordering.lowerOf

// Passes each new state on to the merger, capped at the state of the other lifecycle.
class LifecycleStateForwarder(
  val observer: LifecycleMerger,
  val lifecycle: Lifecycle,
  val variant: Int
) : (LifecycleState) -> Unit {

  /**
   * Example: STARTED arriving while the other lifecycle is CREATED dispatches CREATED.
   */
  fun forward(state: LifecycleState) {
    observer.dispatchState(lowerOf(state, lifecycle.state))
  }

  override fun invoke(state: LifecycleState) {
    forward(state)
  }
}
