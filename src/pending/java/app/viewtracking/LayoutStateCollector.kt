package app.viewtracking

import ai.zalvilix.wire.common.fragment.WireFragment
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import l4.i2_2

/**
 * Collects changes of [layoutState] and applies them to [fragment].
 *
 * @param fragment The WireFragment the changes are applied to.
 * @param layoutState The state the changes are read from.
 */
class LayoutStateCollector(
    private val layoutState: i2_2, private val fragment: WireFragment
) {
    /**
     * Suspends while collecting the changes.
     */
    suspend fun collect() {
        // The current value is forwarded first, then each change; snapshotFlow skips a value equal
        // to the previous one.
        val pageValueFlow = snapshotFlow { layoutState.receivedRequest }

        pageValueFlow.onEach {
            fragment.onReceivedRequest(it)
        }.collect()
    }
}
