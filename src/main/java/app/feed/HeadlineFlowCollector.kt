/*
 * Runs as a coroutine body that turns snapshot reads made through HeadlineTabAction into a flow,
 * skips values equal to the previous one and passes each new value to HeadlineUpdateCollector;
 * collect suspends until the scope is cancelled.
 */
package app.feed

import ai.zalvilix.wire.feed.HeadlineFragment
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

/** Collect the headline state of [fragment] as a flow. */
class HeadlineFlowCollector(val fragment: HeadlineFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow(HeadlineTabAction(fragment, 2)).distinctUntilChanged().collect(HeadlineUpdateCollector(0, fragment))
    }
}
