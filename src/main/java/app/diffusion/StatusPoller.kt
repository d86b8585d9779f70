/*
 * Acts as a watchdog for PollingLoop. After each POLL_DELAY wait, it compares the current time
 * with the shared lastPoll time. If no poll has run within POLL_TIMEOUT, it sends null, which
 * PollingLoop treats as a request for all pending job ids.
 */
package app.diffusion

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class StatusPoller(
    private val lastPoll: Ref.LongRef,
    private val requests: Channel<List<String>?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Requests a poll of all jobs whenever none has happened within the timeout
        while (scope.coroutineContext.isActive) {
            delay(DiffusionJobTracker.POLL_DELAY)
            // PollingLoop writes lastPoll at every request it handles, so steady polling keeps
            // this check from firing.
            if (System.currentTimeMillis() - lastPoll.element > DiffusionJobTracker.POLL_TIMEOUT.inWholeMilliseconds) {
                requests.send(null)
            }
        }
    }
}
