/*
 * Coroutine body that publishes the list it is called with as the thread fragment's messages
 * value. create stores the argument in items on a new instance bound to the continuation. invoke
 * routes through create, and invokeSuspend sets the value without suspending.
 */
package app.inbox;

import ai.zalvilix.wire.threads.ThreadFragment;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ThreadListUpdater extends SuspendLambda implements Function2 {

    public Object items;
    public final ThreadFragment fragment;

    public ThreadListUpdater(ThreadFragment threadFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = threadFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        ThreadListUpdater threadListUpdater = new ThreadListUpdater(this.fragment, continuation);
        threadListUpdater.items = obj;
        return threadListUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThreadListUpdater) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        // items is stored untyped by create. The cast to List in invoke is the only type check
        // before it is read here.
        List list = (List) this.items;
        fragment.messages.setValue(list);
        return Unit.INSTANCE;
    }
}
