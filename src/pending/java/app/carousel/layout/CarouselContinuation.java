/*
 * Holds a suspended ListScrollState.scroll call. Its fields keep that call's values across
 * suspension, and invokeSuspend stores the resumed result and calls scroll again with this object.
 */
package app.carousel.layout;

import kotlin.jvm.functions.Function2;

import priority.ScrollPriority;

import coroutine.Resumable;

import coroutine.impl.BaseContinuation;

public final class CarouselContinuation extends BaseContinuation {
    public Function2 function;
    public Object receiver;
    public int label;
    public ListScrollState owner;
    public ScrollPriority measure;
    public final ListScrollState outer;

    public CarouselContinuation(ListScrollState listScrollState, Resumable continuation) {
        super(continuation);
        this.outer = listScrollState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.receiver = obj;
        // Sets the sign bit of label, the Kotlin continuation convention that marks the call as a
        // resumption.
        this.label |= Integer.MIN_VALUE;
        return this.outer.scroll(null, null, this);
    }
}
