/*
 * A coroutine body that captures one fragment and records an invite_sheet_seen analytics event for
 * it. create copies the fragment into a new instance bound to the given continuation, invoke runs
 * that copy, and invokeSuspend finishes in one pass and returns Unit rather than the suspended
 * marker.
 */
package app.invites;

import ai.zalvilix.wire.invites.InvitesFragment;

import analytics.AnalyticsLogger;

import app.session2.UserSessionLookup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.article2.d0_2;

import tk.Continuation;

import uk.CoroutineSingletons;

import unnamed.ComposeHelpersKt;

import vk.SuspendLambda;

// Logs that the invite sheet was shown when the effect starts.
public final class InviteSheetSeenEffect extends SuspendLambda implements Function2 {
    public final InvitesFragment fragment;

    public InviteSheetSeenEffect(InvitesFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InviteSheetSeenEffect(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InviteSheetSeenEffect) this.create((d0_2) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed result goes to pk.m_2.b before any other work in the body.
        pk.m_2.b(result);
        InvitesFragment fragment = this.fragment;
        // The analytics logger comes from the user session that is looked up for the fragment, so
        // this step depends on that lookup.
        AnalyticsLogger analytics = dl.k_2.K(UserSessionLookup.requireUserSession(fragment));
        int eventId = InvitesFragment.STABILITY;
        // The event carries a single source key, whose value is the source field of the fragment's
        // arguments.
        ComposeHelpersKt.emitPair("source", fragment.getArgs().source, analytics, "invite_sheet_seen");
        return Unit.INSTANCE;
    }
}
