/*
 * A suspend lambda that logs a seen event for a referral link fragment through the analytics
 * logger obtained from the user session. It does its work in one pass without suspending.
 */
package app.invites2;

import ai.zalvilix.wire.invites.announcements.ReferralLinkFragment;

import analytics.AnalyticsLogger;

import app.reading.ui.ArticleComposablesKt;

import app.session2.UserSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import pk.ResultKt;

import app.article2.CoroutineScope;

import tk.Continuation;

import uk.CoroutineSingletons;

import vk.SuspendLambda;

public final class ReferralSeenEffect extends SuspendLambda implements Function2 {
    public final UserSession context;
    public final ReferralLinkFragment referralFragment;

    public ReferralSeenEffect(UserSession userSession, ReferralLinkFragment referralLinkFragment, Continuation continuation) {
        super(2, continuation);
        this.context = userSession;
        this.referralFragment = referralLinkFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept; the copy shares the same session and fragment.
        return new ReferralSeenEffect(this.context, this.referralFragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReferralSeenEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before anything is logged.
        ResultKt.throwOnFailure(obj);
        // The logger is looked up from the session on every run, not cached in a field.
        AnalyticsLogger analyticsLogger = ArticleComposablesKt.obtainStateHolder(this.context);
        int stable = ReferralLinkFragment.stable;
        // The event name is the fragment's event prefix with "_seen" appended, so a prefix P logs
        // P_seen.
        AnalyticsLogger.logNamedEvent(analyticsLogger, this.referralFragment.getEventPrefix() + "_seen");
        return Unit.INSTANCE;
    }
}
