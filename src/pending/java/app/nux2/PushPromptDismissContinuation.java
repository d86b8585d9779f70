/*
 * Body that requests notification permission for a push-prompt fragment. invoke casts its
 * arguments, builds a fresh copy holding the same fragment through b, and runs t on it with Unit.
 * t hands the result to pk.m_2.b, then calls PushPromptFragment.requestNotificationPermission once
 * and returns Unit.
 */
package app.nux2;

import ai.zalvilix.wire.login.PushPromptFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PushPromptDismissContinuation extends vk.i_2 implements Function2 {
    public final PushPromptFragment fragment;

    public PushPromptDismissContinuation(PushPromptFragment fragment, tk.a_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final tk.a_2 b(Object value, tk.a_2 continuation) {
        return new PushPromptDismissContinuation(fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PushPromptDismissContinuation) b((sn.d0_2) scope, (tk.a_2) continuation)).t(Unit.INSTANCE);
    }

    @Override
    public final Object t(Object result) {
        uk.a_2 suspended = uk.a_2.COROUTINE_SUSPENDED;
        pk.m_2.b(result);
        PushPromptFragment.requestNotificationPermission(fragment);
        return Unit.INSTANCE;
    }
}
