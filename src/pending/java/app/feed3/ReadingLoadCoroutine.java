/*
 * Suspend lambda that, when run in a coroutine scope, hands up to two child coroutines for an
 * HScrollHolder and a q4.a0_2 to pd.c_2.f2. create copies the holder and target into a fresh
 * instance bound to the given continuation and records the scope object; invoke chains create with
 * invokeSuspend.
 */
package app.feed3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.article2.CoroutineScope;
import tk.Continuation;
import uk.CoroutineSingletons;
import vk.SuspendLambda;

public final class ReadingLoadCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final HScrollHolder owner;
    public final q4.a0_2 target;

    public ReadingLoadCoroutine(HScrollHolder hScrollHolder, q4.a0_2 listState, Continuation continuation) {
        super(2, continuation);
        this.owner = hScrollHolder;
        this.target = listState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReadingLoadCoroutine readingLoadCoroutine = new ReadingLoadCoroutine(this.owner, this.target, continuation);
        readingLoadCoroutine.scope = obj;
        return readingLoadCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ReadingLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        pk.m_2.b(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        HScrollHolder hScrollHolder = this.owner;
        ViewabilityListener viewabilityListener = hScrollHolder.switcher;
        q4.a0_2 listState = this.target;
        // AnimateScaleCoroutine is handed over only when the holder's switcher is non-null, and
        // always before the flow collector.
        if (viewabilityListener != null) {
            pd.c_2.f2(coroutineScope, null, 0, new AnimateScaleCoroutine(viewabilityListener, listState, hScrollHolder, null), 3);
        }
        // FlowCollectContinuation is handed over unconditionally, and the f2 result becomes this
        // coroutine's result.
        return pd.c_2.f2(coroutineScope, null, 0, new FlowCollectContinuation(hScrollHolder, listState, null), 3);
    }
}
