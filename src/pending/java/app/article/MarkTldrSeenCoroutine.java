/*
 * Suspend block that records in the session's app preferences that the TLDR disclaimer has been
 * seen. invoke builds a fresh instance for the given continuation through create and runs its body
 * once with Unit; the body never suspends.
 */
package app.article;

import android.content.SharedPreferences;

import app.article2.LaunchScope;

import coroutine.SuspendContinuation;

import intrinsics.SuspendMarker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import result.ResultHolder;

import app.session2.UserSession;

import suspending.SuspendBlock;

public final class MarkTldrSeenCoroutine extends SuspendBlock implements Function2 {
    /**
     * Holds the UserSession, whose getAppPreferences supplies the preferences that are written.
     */
    public final UserSession prefs;

    public MarkTldrSeenCoroutine(UserSession userSession, SuspendContinuation continuation) {
        super(2, continuation);
        this.prefs = userSession;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        return new MarkTldrSeenCoroutine(this.prefs, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MarkTldrSeenCoroutine) create((LaunchScope) obj,
                (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any preference is written.
        ResultHolder.throwOnFailure(obj);
        SharedPreferences.Editor editor = this.prefs.getAppPreferences().edit();
        editor.putBoolean("HAS_SEEN_TLDR_DISCLAIMER", true);
        // apply queues the disk write in the background, so the flag may not be on disk yet when
        // this returns.
        editor.apply();
        return Unit.INSTANCE;
    }
}
