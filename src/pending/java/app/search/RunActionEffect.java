/*
 * A suspend lambda that runs the held zero-argument action once each time it is invoked and
 * returns Unit without suspending.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import pk.ResultKt;

import app.article2.CoroutineScope;

import tk.Continuation;

import uk.CoroutineSingletons;

import vk.SuspendLambda;

public final class RunActionEffect extends SuspendLambda implements Function2 {
    public final Function0 action;

    public RunActionEffect(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.action = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped; the new instance runs the same action.
        return new RunActionEffect(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RunActionEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so in that case the action does not run.
        ResultKt.throwOnFailure(obj);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
