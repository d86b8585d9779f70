/*
 * Runs a coroutine body that logs a "<popupLogId>_seen" analytics event for an AddEmailFragment.
 * invoke calls b to make a fresh instance bound to the same fragment and the given continuation,
 * then runs its t with Unit. t gets the logger for the fragment's user session, builds the event
 * name, logs it and returns Unit without suspending.
 */
package selreto;

import ai.zalvilix.wire.profile.selreto.AddEmailFragment;

import analytics.AnalyticsLogger;

import app.reading.ui.ArticleComposablesKt;
import app.session2.UserSessionLookup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import pk.m_2;

import app.article2.d0_2;

import vk.i_2;

public final class AddEmailSeenCoroutine extends i_2 implements Function2 {
    public final AddEmailFragment fragment;

    public AddEmailSeenCoroutine(AddEmailFragment fragment, tk.a_2 resultContinuation) {
        super(2, resultContinuation);
        this.fragment = fragment;
    }

    @Override
    public final tk.a_2 b(Object obj, tk.a_2 resultContinuation) {
        // Each call returns a new instance, so the object invoke was called on is not itself run.
        return new AddEmailSeenCoroutine(fragment, resultContinuation);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        return ((AddEmailSeenCoroutine) b((d0_2) obj, (tk.a_2) obj2)).t(Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object t(java.lang.Object obj) {
        uk.a_2 coroutineSingletons = uk.a_2.COROUTINE_SUSPENDED;
        m_2.b(obj);

        AnalyticsLogger logger = ArticleComposablesKt.obtainStateHolder(UserSessionLookup.requireUserSession(fragment));
        int i = AddEmailFragment.ZERO_VALUE;
        // popupLogId must hold a String. A value of "add_email" gives "add_email_seen".
        String string = (String) fragment.popupLogId.getValue() + "_seen";
        AnalyticsLogger.logNamedEvent(logger, string);
        return Unit.INSTANCE;
    }
}
