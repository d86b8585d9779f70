/*
 * Keeps the state of a LazyGridState.scroll call between suspension and resumption: result, owner,
 * dispatcher, block and a flags word.
 */
package app.grid;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

import l4.n1_2;

public final class LayoutContinuation extends ContinuationImpl {
    public Object result;
    public LazyGridState owner;
    public n1_2 dispatcher;
    public Function2 block;
    public int flags;
    public final LazyGridState outer;


    public LayoutContinuation(LazyGridState outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // On resumption, scroll is re-entered with null arguments and this continuation, so the
        // state it needs is what these fields hold; the sign bit in flags is set first.
        this.flags |= Integer.MIN_VALUE;
        return outer.scroll(null, null, this);
    }
}
