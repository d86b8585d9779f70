/*
 * Suspend callback that turns a PagerCountLambda over the profile repository into a flow and
 * collects it, passing each value to collector; the scope argument goes unused.
 */
package app.gallery

import app.notifications2.PagerCountLambda
import app.runtime.ComposeRuntime
import kotlinx.coroutines.CoroutineScope
import layout.ProfileRepository
import types.FlowOperators

class FlowCollectLambda(
    private val repository: ProfileRepository,
    private val collector: (Any?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = FlowOperators.toFlow(ComposeRuntime.toSource(PagerCountLambda(repository, 2)))
        FlowCollector(1, collector).let { f -> flow.collect(f) }
    }
}
