package app.feed;

import ai.zalvilix.wire.feed.HeadlineFragment;

import app.session2.UserSessionLookup;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Logs a headline-tab open with the given cursor, then clears the tab's badge.
 */
public final class LogHeadlineTabOpen extends vk.i_2 implements Function2 {
    public Object cursor;
    public final HeadlineFragment fragment;

    public LogHeadlineTabOpen(final HeadlineFragment headlineFragment, tk.a_2 continuation) {
        super(2, continuation);
        this.fragment = headlineFragment;
    }

    @Override
    public final tk.a_2 b(Object obj, tk.a_2 continuation) {
        LogHeadlineTabOpen withCursor = new LogHeadlineTabOpen(this.fragment, continuation);
        // The first argument becomes the cursor that t reads back as a String.
        withCursor.cursor = obj;
        return withCursor;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((LogHeadlineTabOpen) b((String) obj, (tk.a_2) obj2)).t(Unit.a);
    }

    @Override
    public final Object t(Object obj) {
        uk.a_2 coroutineSingletons = uk.a_2.COROUTINE_SUSPENDED;
        pk.m_2.b(obj);
        String cursor = (String) this.cursor;
        int i = HeadlineFragment.DEFAULT_INDEX;
        HeadlineFragment fragment = this.fragment;
        fragment.getClass();
        Map mapOf = qk.t0_2.h(new Pair("interaction_type", "open"), new Pair("cursor", cursor));
        // The event is logged before the badge count is reset, and both steps use the fragment's
        // user session.
        dl.k_2.K(UserSessionLookup.requireUserSession(fragment)).logEvent(mapOf, "headlines_tab_interaction");
        // The badge count becomes 0 on every open, whatever the cursor is.
        UserSessionLookup.requireUserSession(fragment).tabBadges.setHeadlineTabBadgeCount(0L);
        return Unit.a;
    }
}
