/*
 * Coroutine body that logs one event, with an empty parameter map, marking that the welcome
 * onboarding step was shown. invoke builds a fresh copy bound to the same welcome fragment through
 * create and runs its invokeSuspend with Unit. That method rethrows a failed result, fetches the
 * device session from the fragment, logs, and returns Unit without suspending.
 */
package app.nux2;

import ai.zalvilix.wire.login.WelcomeFragment;
import app.session2.DeviceSession;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import util.NuxUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WelcomeShownLogContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WelcomeFragment fragment;

    public WelcomeShownLogContinuation(WelcomeFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WelcomeShownLogContinuation(fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WelcomeShownLogContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Unlike the email-sent event, no step entry is attached; the step appears only in the
        // event name.
        NuxUtilKt.getDeviceSession(fragment).logEvent("nux_step_welcome_shown", MapsKt.emptyMap());
        return Unit.INSTANCE;
    }
}
