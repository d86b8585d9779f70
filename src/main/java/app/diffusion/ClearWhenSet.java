/*
 * Coroutine body that, when run, asks the captured FocusRequester for focus only if the captured
 * PromptScreen has a non-null title; with a null title it does nothing. create copies both
 * captured references into a fresh instance bound to the new continuation, and invoke builds that
 * instance and runs it at once with Unit as the resume value.
 */
package app.diffusion;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.focus.FocusRequester;

public final class ClearWhenSet extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PromptScreen this$0;
    public final FocusRequester $callback;

    public ClearWhenSet(PromptScreen promptscreen, FocusRequester callback, Continuation continuation) {
        super(2, continuation);
        this.this$0 = promptscreen;
        this.$callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept; only the screen and the focus requester carry over.
        return new ClearWhenSet(this.this$0, this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearWhenSet) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value holds a failure, before any focus work happens.
        ResultKt.throwOnFailure(obj);
        if (this.this$0.getTitle() != null) {
            this.$callback.requestFocus();
        }
        return Unit.INSTANCE;
    }
}
