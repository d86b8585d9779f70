package app.nux2;

import ai.zalvilix.wire.login.EmailConfirmFragment;
import app.enums.OnboardingStep;
import app.session2.DeviceSession;
import app.ui2.ArticleComposablesKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Logs that the email-sent onboarding step was shown, then completes with Unit without suspending.
 */
public final class EmailSentLogContinuation extends vk.i_2 implements Function2 {
    public final EmailConfirmFragment fragment;

    public EmailSentLogContinuation(EmailConfirmFragment fragment, tk.a_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final tk.a_2 b(Object value, tk.a_2 continuation) {
        return new EmailSentLogContinuation(fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EmailSentLogContinuation) b((sn.d0_2) scope, (tk.a_2) continuation)).t(Unit.INSTANCE);
    }

    @Override
    public final Object t(Object result) {
        uk.a_2 suspended = uk.a_2.COROUTINE_SUSPENDED;
        pk.m_2.b(result);
        DeviceSession session = ArticleComposablesKt.getDeviceSessionFor(fragment);
        String step = OnboardingStep.EMAIL_SENT.getKey();
        // The event carries one pair: "step" mapped to the key of OnboardingStep.EMAIL_SENT.
        session.logEvent("nux_step_shown", qk.s0_2.c(new Pair<>("step", step)));
        return Unit.INSTANCE;
    }
}
