/*
 * Coroutine body that logs one analytics event saying the email-sent onboarding step was shown,
 * through the device session reached from the fragment. The launcher calls invoke with a scope and
 * a continuation; invoke builds a fresh copy through create and runs that copy's invokeSuspend
 * with Unit. invokeSuspend logs and finishes without suspending. The fragment is the only state,
 * and every copy made by create shares it.
 */
package app.nux2;

import ai.zalvilix.wire.login.EmailConfirmFragment;
import app.enums.OnboardingStep;
import app.session2.DeviceSession;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import util.NuxUtilKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmailSentLogContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EmailConfirmFragment fragment;

    public EmailSentLogContinuation(EmailConfirmFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EmailSentLogContinuation(fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EmailSentLogContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure, so nothing is logged then; when reached
        // through invoke the result is Unit and the log call runs.
        ResultKt.throwOnFailure(result);
        DeviceSession session = NuxUtilKt.getDeviceSession(fragment);
        String step = OnboardingStep.EMAIL_SENT.getValue();
        // The map holds a single entry, so the event carries step set to the value of
        // OnboardingStep.EMAIL_SENT.
        session.logEvent("nux_step_shown", MapsKt.mapOf(new Pair<>("step", step)));
        return Unit.INSTANCE;
    }
}
