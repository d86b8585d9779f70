/*
 * Runs as a two-argument suspend block that collects a flow built from the horizontal list state
 * and hands each value to an HScrollInteractionReporter bound to the view model. invoke builds a
 * fresh instance through create and starts invokeSuspend right away. label records whether
 * collection has begun, so a resume after suspension only rethrows a failed result and then
 * returns Unit.
 */
package app.feed3

import app.compose.ComposeSupport
import app.coroutines.continuation.Continuation
import app.coroutines.intrinsics.CoroutineSingletons
import app.coroutines.lambda.SuspendLambda
import app.flow.FlowOps
import app.lazylayout.LazyRowState
import app.result.ResultChecks
import app.scroll.HScrollStage
import kotlinx.coroutines.CoroutineScope

class FlowCollectContinuation(
    val viewModel: FeedViewModel,
    val listState: LazyRowState,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first run and 1 once collect has started; any other value makes invokeSuspend
     * throw.
     */
    var label: Int = 0

    override fun create(o: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val state = listState
        return FlowCollectContinuation(viewModel, state, completion)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as CoroutineScope, o1 as Continuation<Any?>) as FlowCollectContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val currentLabel = label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(o)
        } else {
            ResultChecks.throwOnFailure(o)
            val flow = FlowOps.onEach(
                FlowOps.filter(ComposeSupport.asFlow(HScrollStage(listState, 2))))
            val collector = HScrollInteractionReporter(viewModel, null)
            // Set before collect so that, if collect suspends, the resume takes the label-1 branch
            // and does not build a second flow and collector.
            label = 1
            if (FlowOps.collect(flow, collector, this) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
