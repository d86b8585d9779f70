package app.diffusion

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/** Polls jobs for every request on the channel; a null request means all known job ids. */
internal class PollingLoop(
    private val requests: Channel<List<String>?>,
    private val tracker: DiffusionJobTracker,
    private val lastPoll: Ref.LongRef,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs until the channel is closed and handles requests one at a time, in order.
        for (ids in requests) {
            val list = ids ?: tracker.pendingJobIds.toList()
            // Stamped before polling, so StatusPoller counts a poll from the moment it starts.
            lastPoll.element = System.currentTimeMillis()
            tracker.checkJobStatuses(list)
        }
    }
}
