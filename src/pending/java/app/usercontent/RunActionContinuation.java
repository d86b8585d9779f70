/*
 * Coroutine body that calls execute once on a captured ColorSpec and completes with Unit. create
 * rebinds the same ColorSpec to a new continuation, and invoke creates an instance and runs it
 * immediately. Nothing in the body suspends, so execute runs inline on the thread that starts the
 * coroutine.
 */
package app.usercontent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import style.ColorSpec;

public final class RunActionContinuation extends SuspendLambda implements Function2 {
    public final ColorSpec action;

    public RunActionContinuation(ColorSpec colorSpec, Continuation continuation) {
        super(2, continuation);
        this.action = colorSpec;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RunActionContinuation(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((RunActionContinuation) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so execute is skipped in that case.
        ResultKt.throwOnFailure(obj);
        this.action.execute();
        return Unit.INSTANCE;
    }
}
