/*
 * Logs nux_step_interests_picker_shown for an InterestsPickerFragment when run as a coroutine
 * body, and tags the event with whether the fragment currently has a user session. invoke gets a
 * fresh instance from create and runs invokeSuspend on it directly. The body has no suspension
 * point, so it logs once per call and returns Unit.
 */
package app.nux2;

import ai.zalvilix.wire.login.InterestsPickerFragment;

import util.NuxUtilKt;

import java.util.Map;

import app.session2.DeviceSession;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.session2.UserSessionLookup;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InterestsShownTracker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InterestsPickerFragment fragment;

    public InterestsShownTracker(InterestsPickerFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons intent = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        InterestsPickerFragment fragment = this.fragment;
        // The lookup result is reduced to a flag, and a null session gives false.
        boolean hasUserSession = UserSessionLookup.findUserSession(fragment) != null;

        DeviceSession session = NuxUtilKt.getDeviceSession(fragment);
        // The flag is sent as text, so the map holds has_user_session mapped to "true" or "false"
        // rather than a Boolean.
        String str = String.valueOf(hasUserSession);
        Map params = MapsKt.mapOf(new Pair<>("has_user_session", str));
        session.logEvent("nux_step_interests_picker_shown", params);

        return Unit.INSTANCE;
    }
    @Override
    public final Continuation create(Object instance, Continuation result) {
        return new InterestsShownTracker(fragment, result);
    }
    @Override
    public final Object invoke(Object event, Object continuation) {
        // The cast throws if the first argument is not a CoroutineScope.
        return ((InterestsShownTracker) create((CoroutineScope) event, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
