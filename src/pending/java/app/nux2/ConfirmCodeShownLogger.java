package app.nux2;

import ai.zalvilix.wire.login.ConfirmCodeLoginFragment;

import app.ui2.ArticleComposablesKt;

import app.session2.DeviceSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that logs the confirmation-code step as shown, once for each run.
 */
public final class ConfirmCodeShownLogger extends vk.i_2 implements Function2 {
    public final ConfirmCodeLoginFragment fragment;

    public ConfirmCodeShownLogger(ConfirmCodeLoginFragment fragment, tk.a_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }
    @Override
    public final Object t(Object result) {
        uk.a_2 intent = uk.a_2.COROUTINE_SUSPENDED;
        pk.m_2.b(result);
        DeviceSession.logSimpleEvent(ArticleComposablesKt.getDeviceSessionFor(this.fragment), "nux_step_confirmation_code_shown");
        return Unit.INSTANCE;
    }
    @Override
    public final tk.a_2 b(Object instance, tk.a_2 result) {
        // Each run builds a fresh instance around the same fragment.
        return new ConfirmCodeShownLogger(this.fragment, result);
    }
    @Override
    public final Object invoke(Object event, Object continuation) {
        // The cast throws if the first argument is not an sn.d0_2.
        return ((ConfirmCodeShownLogger) b((sn.d0_2) event, (tk.a_2) continuation)).t(Unit.INSTANCE);
    }
}
