/*
 * Coroutine body that asks the captured FocusRequester for focus once and then completes with
 * Unit; it never suspends. invoke runs create and then invokeSuspend, so each call gets its own
 * instance holding the same requester and the continuation passed in.
 */
package app.ui.wrappers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend block that calls the captured handle once and then completes.
 */
public final class CallbackScopeContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.ui.focus.FocusRequester callback;

    public CallbackScopeContinuation(androidx.compose.ui.focus.FocusRequester colorSpec, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = colorSpec;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CallbackScopeContinuation(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope only to fit create's signature, and create
        // ignores it.
        return ((CallbackScopeContinuation) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Reached only when the resume value is not a failure, because throwOnFailure rethrows
        // first.
        this.callback.requestFocus();
        return Unit.INSTANCE;
    }
}
