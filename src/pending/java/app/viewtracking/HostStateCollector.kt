package app.viewtracking

import ai.zalvilix.wire.common.fragment.WireFragment
import androidx.compose.runtime.snapshotFlow
import java.util.Date
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import t4.h0_2

/**
 * Collects changes of [hostState] and applies them to [fragment].
 *
 * @param fragment The WireFragment the changes are applied to.
 * @param hostState The state the changes are read from.
 */
class HostStateCollector(
    private val fragment: WireFragment,
    private val hostState: h0_2
) {
    /**
     * Suspends while collecting the changes.
     */
    suspend fun collect() {
        // The current value is emitted at start, then each change. Each one shows a drop-in named
        // from its timestamp; requireActivity throws if the fragment is detached.
        val changeRequestValue = snapshotFlow { hostState.streakValue }

        changeRequestValue.onEach {
            val streakName = ArgumentDecider.decideStreakName(Date(it.timestamp))
            dropIn(fragment.requireActivity(), streakName)
        }.collect()
    }

}
