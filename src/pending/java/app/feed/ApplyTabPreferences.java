/*
 * Coroutine step that applies a TabPreferencesResponse to a HomeFragment, calling
 * applyTabPreferences with false as its second argument. b makes a fresh copy bound to the same
 * fragment and response for a new continuation, j builds that copy and runs t on it with Unit, and
 * t does the work.
 */
package app.feed;

import ai.zalvilix.wire.feed.HomeFragment;
import ai.zalvilix.wire.models.responses.TabPreferencesResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ApplyTabPreferences extends vk.i_2 implements Function2 {
    public final TabPreferencesResponse response;
    public final HomeFragment fragment;

    public ApplyTabPreferences(HomeFragment homeFragment, TabPreferencesResponse tabPreferencesResponse, tk.a_2 continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
        this.response = tabPreferencesResponse;
    }

    @Override
    public final tk.a_2 b(Object obj, tk.a_2 continuation) {
        return new ApplyTabPreferences(this.fragment, this.response, continuation);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        // The first argument is cast but b ignores it; only the continuation reaches the copy.
        ApplyTabPreferences applyTabPreferences = (ApplyTabPreferences) b((sn.d0_2) obj, (tk.a_2) obj2);
        Unit unit = Unit.INSTANCE;
        applyTabPreferences.t(unit);
        return unit;
    }

    @Override
    public final Object t(Object obj) {
        uk.a_2 coroutineSingletons = uk.a_2.COROUTINE_SUSPENDED;
        pk.m_2.b(obj);
        int i = HomeFragment.HOME_TAB_INDEX;
        this.fragment.applyTabPreferences(this.response, false);
        return Unit.INSTANCE;
    }
}
