package app.feed2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Collects the merged popup flow while the host is resumed. */
class ResumedCollector(
    @JvmField val coordinator: PopupCoordinator,
    completion: Any?,
    @JvmField val flow: Flow<*>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Collects with [PopupFlowCollector] each time the host reaches RESUMED and stops when it
     * leaves that state; returns once the host's lifecycle is destroyed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val coordinator = this.coordinator
        val lifecycle = coordinator.host.lifecycle
        val state = Lifecycle.State.RESUMED
        lifecycle.repeatOnLifecycle(state, PopupFlowCollector(coordinator, null, flow))
    }
}
