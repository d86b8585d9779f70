/*
 * A suspend function object that ignores its TaskScope and runs tracker.trackImpressions with the
 * stored list state.
 */
package app.feed3

import app.carousel.layout.LazyListState
import app.coroutines.TaskScope

class ImpressionSuspendLambda2(val tracker: HScrollHolder, val scope: LazyListState) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(coroutineScope: TaskScope) {
        tracker.trackImpressions(scope)
    }
}
