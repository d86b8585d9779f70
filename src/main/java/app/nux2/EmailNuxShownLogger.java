/*
 * Coroutine body that sends one "nux_step_email_shown" event, with an empty parameter map, to the
 * device session looked up from the email login fragment it was built with. invoke makes a fresh
 * copy bound to the same fragment through create and runs it at once with Unit. The body has no
 * suspension point, so it finishes in that one step and returns Unit.
 */
package app.nux2;

import ai.zalvilix.wire.login.EmailLoginFragment;

import util.NuxUtilKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.CoroutineScope;

import app.session2.DeviceSession;

/**
 * Coroutine that logs the "nux_step_email_shown" event for the email login step.
 */
public final class EmailNuxShownLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EmailLoginFragment emailFragment;

    public EmailNuxShownLogger(EmailLoginFragment emailFragment, Continuation continuation) {
        super(2, continuation);
        this.emailFragment = emailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmailNuxShownLogger(this.emailFragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmailNuxShownLogger) create((CoroutineScope) obj, (Continuation) obj2))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the value it was resumed with is a failure result, so the event is never
        // logged after a failed resumption.
        ResultKt.throwOnFailure(obj);
        NuxUtilKt.getDeviceSession(this.emailFragment).logEvent("nux_step_email_shown", MapsKt.emptyMap());
        return Unit.INSTANCE;
    }
}
