/*
 * Coroutine body that wires up three tasks around DiffusionJobTracker. It creates one dl.z_2
 * holder and one un.g_2 object. It then hands TrackerRefTask, TrackerChannelTask and
 * RefChannelTask, in that order, to pd.c_2.f2, each time with the tracker's backgroundDispatcher.
 * The first task gets the channel, the tracker and the holder; the second gets the tracker and the
 * channel; the third gets the holder and the channel. The holder and the channel are therefore the
 * state the tasks share.
 */
package app.diffusion;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class JobStreamCollector extends SuspendLambda implements Function2 {

    /**
     * Scope received by create; invokeSuspend reads it back as a CoroutineScope.
     */
    public Object L$0;
    public final DiffusionJobTracker this$0;

    public JobStreamCollector(DiffusionJobTracker diffusionjobtracker, Continuation continuation) {
        super(2, continuation);
        this.this$0 = diffusionjobtracker;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        JobStreamCollector jobstreamcollector = new JobStreamCollector(this.this$0, continuation);
        jobstreamcollector.L$0 = obj;
        return jobstreamcollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((JobStreamCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutinescope = (CoroutineScope) this.L$0;
        dl.z_2 ref = new dl.z_2();
        un.g_2 channel = pd.c_2.h(0, null, 6);
        DiffusionJobTracker diffusionjobtracker = this.this$0;
        pd.c_2.f2(coroutinescope, diffusionjobtracker.backgroundDispatcher, 0, new TrackerRefTask(channel, diffusionjobtracker, ref, null), 2);
        pd.c_2.f2(coroutinescope, this.this$0.backgroundDispatcher, 0, new TrackerChannelTask(this.this$0, channel, null), 2);
        // The value returned by the last f2 call becomes this body's result.
        return pd.c_2.f2(coroutinescope, this.this$0.backgroundDispatcher, 0, new RefChannelTask(ref, channel, null), 2);
    }
}
