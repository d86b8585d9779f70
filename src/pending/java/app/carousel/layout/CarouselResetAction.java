/*
 * Suspend block that moves the owner's CarouselScrollState to a new index and second value, then
 * asks for the layout to refresh. invoke builds a fresh copy through create and runs it at once;
 * the body never suspends, so it finishes within that call. After scrollTo, the state's job is
 * cleared and the owner's invalidator is invoked. If the owner's nestedScrollHandle remeasurer is
 * present, it is called as well.
 */
package app.carousel.layout;

import remeasure.Remeasurer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import scroll.ScrollReceiver;

import core.ResultHolder;

import coroutine.Resumable;

import coroutine.state.SuspendMarker;

import coroutine.impl.SuspendBlock;

public final class CarouselResetAction extends SuspendBlock implements Function2 {
    public final ListScrollState owner;
    public final int index;
    public final int count;

    public CarouselResetAction(ListScrollState listScrollState, int i, int i2, Resumable continuation) {
        super(2, continuation);
        this.owner = listScrollState;
        this.index = i;
        this.count = i2;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        // The receiver argument is not kept; only owner, index and count carry over to the copy.
        return new CarouselResetAction(this.owner, this.index, this.count, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CarouselResetAction) create((ScrollReceiver) obj, (Resumable) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before any state changes.
        ResultHolder.throwOnFailure(obj);
        ListScrollState listScrollState = this.owner;
        CarouselScrollState carouselScrollState = listScrollState.scrollState;
        int i = carouselScrollState.kind;
        int i2 = this.index;
        int i3 = this.count;
        switch (i) {
            case 0:
                // scrollTo throws for a negative index, which skips the job reset and both refresh
                // steps.
                carouselScrollState.scrollTo(i2, i3);
                carouselScrollState.job = null;
                break;
            default:
                carouselScrollState.scrollTo(i2, i3);
                carouselScrollState.job = null;
                break;
        }
        listScrollState.invalidator.invalidate();
        Remeasurer remeasurer = listScrollState.nestedScrollHandle;
        if (remeasurer != null) {
            ((androidx.compose.ui.node.a_2) remeasurer).k();
        }
        return Unit.INSTANCE;
    }
}
