/*
 * Waits for the first scroll offset observed from the store and sets the tracker's scrolled flag
 * when that offset is non-zero; the flag is never cleared here.
 */
package app.feed

import snapshot.ComposeRuntime
import state.ConfigStore
import types.FlowOperators

class ProbeCollectJob(val tracker: ImpressionTracker, val source: ConfigStore) {
  suspend fun execute() {
    val count =
        (FlowOperators.first(FlowWrapper(ComposeRuntime.observeAsFlow(CountSupplier(source, 0)), 1))
                as Number)
            .toInt()
    if (!tracker.scrolled && count != 0) {
      tracker.scrolled = true
    }
  }
}
