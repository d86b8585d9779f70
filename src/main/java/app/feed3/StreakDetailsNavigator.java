/*
 * Fragment-bound callback with two uses. Variant 0 opens a new StreakDetailsScreen through a
 * navigator built from the fragment; any other variant reports whether the fragment's visibleState
 * currently holds true.
 */
package app.feed3;

import ai.zalvilix.wire.common.fragment.WireFragment;
import ai.zalvilix.wire.gamestats.StreakDetailsScreen;
import app.callbacks3.FragmentNavigator;
import app.callbacks3.FragmentNavigatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StreakDetailsNavigator extends kotlin.jvm.internal.Lambda implements Function0 {
    // Selects which action this lambda performs.
    public final int variant;
    public final WireFragment fragment;

    public StreakDetailsNavigator(WireFragment wireFragment, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = wireFragment;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        WireFragment wireFragment = this.fragment;
        switch (variant) {
            case 0:
                // A fresh navigator and screen are built on each call; null and 6 are passed
                // through unchanged.
                FragmentNavigator.navigate(FragmentNavigatorKt.createNavigator(wireFragment), new StreakDetailsScreen(), null, 6);
                return Unit.INSTANCE;
            default:
                // Throws ClassCastException if visibleState holds a non-Boolean and
                // NullPointerException if it holds null; the result is reboxed as Boolean.
                return ((Boolean) wireFragment.visibleState.getValue()).booleanValue();
        }
    }
}
