/*
 * Suspend lambda that, once started on a scope, reads a packed velocity from the ViewportState's
 * animator and hands follow-up work to pd.c_2.f2 on that scope. It passes a HorizontalOverscroll
 * or a CategoryItem when the matching check on the velocity is nonzero, and a FeedDelegate while
 * progress is below 1.
 */
package animation;

import h6.v_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.article2.d0_2;

public final class OverscrollCheck extends vk.i_2 implements Function2 {
    public Object coroutineScope;
    public final ViewportState state;

    public OverscrollCheck(ViewportState viewportState, tk.a_2 continuation) {
        super(2, continuation);
        this.state = viewportState;
    }

    /**
     * Copies the state into a fresh instance and stores the given scope, which t later reads.
     */
    @Override
    public final tk.a_2 b(Object scope, tk.a_2 continuation) {
        OverscrollCheck overscrollCheck = new OverscrollCheck(this.state, continuation);
        overscrollCheck.coroutineScope = scope;
        return overscrollCheck;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((OverscrollCheck) b((d0_2) obj, (tk.a_2) obj2)).t(Unit.INSTANCE);
    }

    @Override
    public final Object t(Object obj) {
        uk.a_2 coroutineSingletons = uk.a_2.COROUTINE_SUSPENDED;
        pk.m_2.b(obj);
        d0_2 coroutineScope = (d0_2) this.coroutineScope;
        ViewportState viewportState = this.state;
        i6.d_2 tracker = viewportState.animator;
        long velocity = v_2.i(tracker.a.b(), tracker.b.b());
        // The three checks are independent, so one run can start all three follow-ups. A progress
        // of 0.4 also starts a FeedDelegate, while 1.0 or more does not.
        if (g7.p_2.b(velocity) != 0.0f) {
            pd.c_2.f2(coroutineScope, null, 0, new HorizontalOverscroll(viewportState, velocity, null), 3);
        }
        if (g7.p_2.c(velocity) != 0.0f) {
            pd.c_2.f2(coroutineScope, null, 0, new CategoryItem(viewportState, velocity, null), 3);
        }
        if (((Number) viewportState.progress.getValue()).floatValue() < 1.0f) {
            pd.c_2.f2(coroutineScope, null, 0, new FeedDelegate(viewportState, null), 3);
        }
        return Unit.INSTANCE;
    }
}
