package app.nux2;

import ai.zalvilix.wire.login.WelcomeFragment;
import app.session2.DeviceSession;
import app.ui2.ArticleComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Logs "nux_step_welcome_shown" for the fragment's device session once, then completes with Unit
 * without suspending.
 */
public final class WelcomeShownLogContinuation extends vk.i_2 implements Function2 {
    public final WelcomeFragment fragment;

    public WelcomeShownLogContinuation(WelcomeFragment fragment, tk.a_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final tk.a_2 b(Object value, tk.a_2 continuation) {
        // Each continuation gets a new instance bound to the same fragment.
        return new WelcomeShownLogContinuation(fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WelcomeShownLogContinuation) b((sn.d0_2) scope, (tk.a_2) continuation)).t(Unit.INSTANCE);
    }

    @Override
    public final Object t(Object result) {
        uk.a_2 suspended = uk.a_2.COROUTINE_SUSPENDED;
        pk.m_2.b(result);
        DeviceSession.logSimpleEvent(ArticleComposablesKt.getDeviceSessionFor(fragment), "nux_step_welcome_shown");
        return Unit.INSTANCE;
    }
}
