/*
 * Logs nux_step_phone_number_shown with an empty parameter map through the device session of a
 * PhoneNumberLoginFragment, packaged as a coroutine body. invoke asks create for a fresh instance
 * holding the same fragment and runs invokeSuspend on it immediately. With no suspension point,
 * the event is logged once per call and Unit is returned.
 */
package app.nux2;

import ai.zalvilix.wire.login.PhoneNumberLoginFragment;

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

public final class PhoneNumberShownLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhoneNumberLoginFragment fragment;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons intent = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as result is rethrown here, before the event is logged.
        ResultKt.throwOnFailure(result);
        NuxUtilKt.getDeviceSession(fragment).logEvent("nux_step_phone_number_shown", MapsKt.emptyMap());
        return Unit.INSTANCE;
    }

    public PhoneNumberShownLogger(PhoneNumberLoginFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }
    @Override
    public final Continuation create(Object instance, Continuation result) {
        return new PhoneNumberShownLogger(fragment, result);
    }

    @Override
    public final Object invoke(Object event, Object continuation) {
        // The cast throws if the first argument is not a CoroutineScope.
        return ((PhoneNumberShownLogger) create((CoroutineScope) event, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
