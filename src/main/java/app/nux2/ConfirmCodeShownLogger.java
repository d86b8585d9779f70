/*
 * Logs one device-session event, nux_step_confirmation_code_shown with an empty parameter map, for
 * a ConfirmCodeLoginFragment when run as a coroutine body. invoke gets a fresh instance from
 * create and runs invokeSuspend on it at once. That body has no suspension point, so each call
 * logs once and returns Unit.
 */
package app.nux2;

import ai.zalvilix.wire.login.ConfirmCodeLoginFragment;

import util.NuxUtilKt;

import app.session2.DeviceSession;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfirmCodeShownLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set at construction and passed on to each instance create makes; the event goes through this
     * fragment's device session.
     */
    public final ConfirmCodeLoginFragment fragment;

    public ConfirmCodeShownLogger(ConfirmCodeLoginFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons intent = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure carried in result is rethrown here, so a failed resumption logs nothing.
        ResultKt.throwOnFailure(result);
        NuxUtilKt.getDeviceSession(this.fragment).logEvent("nux_step_confirmation_code_shown", MapsKt.emptyMap());
        return Unit.INSTANCE;
    }
    @Override
    public final Continuation create(Object instance, Continuation result) {
        return new ConfirmCodeShownLogger(this.fragment, result);
    }
    @Override
    public final Object invoke(Object event, Object continuation) {
        // The cast throws if the first argument is not a CoroutineScope.
        return ((ConfirmCodeShownLogger) create((CoroutineScope) event, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
