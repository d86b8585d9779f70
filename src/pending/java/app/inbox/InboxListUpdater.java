/*
 * Coroutine body that replaces the inbox fragment's pendingRequests with the list it is called
 * with. invoke passes the list to create, which stores it in items on a new instance bound to the
 * continuation. invokeSuspend then clears pendingRequests and adds every element of that list. The
 * work finishes without suspending.
 */
package app.inbox;

import ai.zalvilix.wire.threads.InboxFragment;

import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class InboxListUpdater extends SuspendLambda implements Function2 {

    public Object items;
    public final InboxFragment fragment;

    public InboxListUpdater(InboxFragment inboxFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = inboxFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        InboxListUpdater updater = new InboxListUpdater(this.fragment, continuation);
        updater.items = obj;
        return updater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InboxListUpdater) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        List list = (List) this.items;
        InboxFragment inboxFragment = this.fragment;
        // Clearing before addAll makes the contents match the latest list exactly rather than
        // piling up earlier ones. An empty list leaves pendingRequests empty.
        inboxFragment.pendingRequests.clear();
        inboxFragment.pendingRequests.addAll((Collection) list);
        return Unit.INSTANCE;
    }
}
