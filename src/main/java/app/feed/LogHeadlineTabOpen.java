/*
 * Coroutine body, run with a String cursor, that records an open of the headlines tab. create
 * copies the lambda for the same fragment and keeps the cursor, invoke creates and runs that copy,
 * and invokeSuspend sends a "headlines_tab_interaction" event with interaction type "open" and the
 * cursor, then sets the tab badge count to 0. The body has no suspension point and returns Unit.
 */
package app.feed;

import ai.zalvilix.wire.feed.HeadlineFragment;

import app.session2.UserSessionLookup;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LogHeadlineTabOpen extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object cursor;
    public final HeadlineFragment fragment;

    public LogHeadlineTabOpen(final HeadlineFragment headlineFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = headlineFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        LogHeadlineTabOpen withCursor = new LogHeadlineTabOpen(this.fragment, continuation);
        withCursor.cursor = obj;
        return withCursor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a String or null; the cursor goes into the event map as is.
        return ((LogHeadlineTabOpen) create((String) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        String cursor = (String) this.cursor;
        int i = HeadlineFragment.DEFAULT_INDEX;
        HeadlineFragment fragment = this.fragment;
        fragment.getClass();
        Map mapOf = kotlin.collections.MapsKt.mapOf(new Pair("interaction_type", "open"), new Pair("cursor", cursor));
        app.reading.ui.ArticleComposablesKt.obtainStateHolder(UserSessionLookup.requireUserSession(fragment)).sendEvent(mapOf, "headlines_tab_interaction");
        // The badge is cleared only after the event is sent, so a throw while sending leaves the
        // count unchanged.
        UserSessionLookup.requireUserSession(fragment).holder.setHeadlineTabBadgeCount(0L);
        return Unit.INSTANCE;
    }
}
