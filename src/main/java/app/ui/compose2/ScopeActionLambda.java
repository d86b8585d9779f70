/*
 * Suspend lambda that moves focus to a FocusRequester; its first step runs to completion without
 * suspending.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ScopeActionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester action;

    public ScopeActionLambda(FocusRequester action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call yields a new instance bound to the given continuation; value is not stored.
        return new ScopeActionLambda(this.action, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope and p2 a Continuation, or the casts throw; the fresh copy
        // then runs with Unit as its first result.
        return ((ScopeActionLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before requestFocus is reached.
        ResultKt.throwOnFailure(result);
        action.requestFocus();
        return Unit.INSTANCE;
    }
}
