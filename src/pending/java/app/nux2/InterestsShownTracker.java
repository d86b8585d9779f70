package app.nux2;

import ai.zalvilix.wire.login.InterestsPickerFragment;

import app.ui2.ArticleComposablesKt;

import java.util.Map;

import app.session2.DeviceSession;
import app.session2.UserSessionLookup;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that logs one interests-picker-shown event each time it runs.
 */
public final class InterestsShownTracker extends vk.i_2 implements Function2 {
    public final InterestsPickerFragment fragment;

    public InterestsShownTracker(InterestsPickerFragment fragment, tk.a_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }
    @Override
    public final Object t(Object result) {
        uk.a_2 intent = uk.a_2.COROUTINE_SUSPENDED;
        pk.m_2.b(result);
        InterestsPickerFragment fragment = this.fragment;
        // Logged as the text "true" or "false". When no user session is found, the value is
        // "false".
        boolean hasUserSession = UserSessionLookup.findUserSession(fragment) != null;

        DeviceSession session = ArticleComposablesKt.getDeviceSessionFor(fragment);
        String str = String.valueOf(hasUserSession);
        Map params = qk.s0_2.c(new Pair<>("has_user_session", str));
        session.logEvent("nux_step_interests_picker_shown", params);

        return Unit.INSTANCE;
    }
    @Override
    public final tk.a_2 b(Object instance, tk.a_2 result) {
        // Each run gets a new instance that holds the same fragment.
        return new InterestsShownTracker(fragment, result);
    }
    @Override
    public final Object invoke(Object event, Object continuation) {
        // The cast throws if the first argument is not an sn.d0_2.
        return ((InterestsShownTracker) b((sn.d0_2) event, (tk.a_2) continuation)).t(Unit.INSTANCE);
    }
}
