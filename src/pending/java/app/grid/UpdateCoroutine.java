/*
 * Suspend lambda that moves a LazyGridState's scroll position to the from and to values and then
 * asks the grid to update. create builds a fresh instance with the same owner, from and to for
 * each run, and invoke creates one and runs invokeSuspend at once. The body never suspends and
 * returns Unit.
 */
package app.grid;

import k6.a1_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import m4.o1_2;

import app.carousel.layout.v_2;

public final class UpdateCoroutine extends SuspendLambda implements Function2 {
    public final int from;
    public final int to;
    public final LazyGridState owner;

    public UpdateCoroutine(LazyGridState owner, int from, int to, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.from = from;
        this.to = to;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateCoroutine updateCoroutine = new UpdateCoroutine(this.owner, this.from, this.to, continuation);
        return updateCoroutine;
    }

    @Override 
    public final Object invoke(Object receiver, Object continuationObj) {
        return ((UpdateCoroutine) create((o1_2) receiver, (Continuation) continuationObj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        Object surface = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in carries a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        LazyGridState owner = this.owner;
        v_2 scrollPosition = owner.scrollPosition;
        int from = this.from;
        int to = this.to;
        // Whichever value scrollPosition.a holds, d receives from and to and e is cleared.
        switch(scrollPosition.a){
            case 0:
                scrollPosition.d(from, to);
                scrollPosition.e = null;
                break;
            default:
                scrollPosition.d(from, to);
                scrollPosition.e = null;
                break;
        }
        // After the position changes, invalidator.f runs, then remeasurement.k runs only when a
        // remeasurement is attached; when it is null, nothing more happens.
        owner.invalidator.f();
        a1_2 remeasurement = owner.remeasurement;
        if (remeasurement != null) {
            ((androidx.compose.ui.node.a_2) remeasurement).k();
        }
        return Unit.INSTANCE;
    }
}
