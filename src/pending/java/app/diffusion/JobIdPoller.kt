/*
 * Collects the stored job-id preference flow, after passing it through TransformedFlow. Each value
 * goes to a JobIdCollector, which holds the tracker, a Moshi adapter for DiffusionJobIds and a
 * ListSubmitter on the request channel.
 */
package app.diffusion

import ai.zalvilix.wire.models.DiffusionJobIds
import com.squareup.moshi.adapter
import flows.TransformedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class JobIdPoller(
    private val tracker: DiffusionJobTracker,
    private val requests: Channel<List<String>?>,
) : suspend CoroutineScope.() -> Unit {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        val submitter = ListSubmitter(requests)
        val adapter = tracker.moshi.adapter<DiffusionJobIds>()
        // collect suspends for as long as the flow keeps running, so this call returns only when
        // the flow ends or the scope is cancelled.
        TransformedFlow(tracker.preferences.jobIds.flow, 7).collect(JobIdCollector(tracker, adapter, submitter))
    }
}
