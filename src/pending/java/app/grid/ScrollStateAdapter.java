/*
 * Adapts a LazyGridState to the m0_2 interface: a reports whether a scroll is running, b and d
 * start scrolls, c returns a fixed (-1, -1) value and e reports the position as one float.
 */
package app.grid;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import l4.n1_2;

import s4.m0_2;

public final class ScrollStateAdapter implements m0_2 {
    public final LazyGridState state;

    public ScrollStateAdapter(LazyGridState lazyGridState) {
        this.state = lazyGridState;
    }

    @Override
    public boolean a() {
        return this.state.isScrollInProgress();
    }

    @Override
    public Object b(int i, Continuation continuation) {
        LazyGridState gridState = this.state;
        p5.q_2 saver = LazyGridState.SAVER;
        // Scrolls under n1_2.Default with an UpdateCoroutine that moves to i with a second value
        // of 0; the two checks below return the suspend marker unchanged and turn any other result
        // into Unit.
        Object result = gridState.scroll(n1_2.Default, new UpdateCoroutine(gridState, i, 0, null), continuation);
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = Unit.INSTANCE;
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public s6.b_2 c() {
        return new s6.b_2(-1, -1);
    }

    @Override
    public Object d(float f, Continuation continuation) {
        Object scrolled = vh.b_2.i0(this.state, f, continuation);
        return scrolled == CoroutineSingletons.COROUTINE_SUSPENDED ? scrolled : Unit.INSTANCE;
    }

    @Override
    public float e() {
        LazyGridState lazyGridState = this.state;
        // The first value plus the second divided by 100000: a() of 3 and b() of 250 give 3.0025.
        return lazyGridState.scrollPosition.a() + (lazyGridState.scrollPosition.b() / 100000.0f);
    }
}
