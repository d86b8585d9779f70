/*
 * Suspend lambda that applies one scale step to a ViewportState. It clamps the new scale and
 * derives an interpolated value and new bounds from it. It then pushes the bounds into the
 * horizontal and vertical holders, hands three follow-ups to pd.c_2.f2 on the captured scope, and
 * last updates the animator.
 */
package animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import app.article2.d0_2;

public final class ViewportAnimation extends vk.i_2 implements Function2 {
    public Object coroutineScope;
    public final long endValue;
    public final float scale;
    public final long startValue;
    public final ViewportState state;
    public final long targetValue;

    public ViewportAnimation(float val, long startValue, long endValue, long targetValue, tk.a_2 continuation, ViewportState viewportState) {
        super(2, continuation);
        this.state = viewportState;
        this.scale = val;
        this.startValue = startValue;
        this.endValue = endValue;
        this.targetValue = targetValue;
    }

    /**
     * Rebuilds with the same values in constructor order, scale first and state last, and stores
     * the given scope.
     */
    @Override
    public final tk.a_2 b(Object scope, tk.a_2 continuation) {
        ViewportAnimation viewportAnimation = new ViewportAnimation(this.scale, this.startValue, this.endValue, this.targetValue, continuation, this.state);
        viewportAnimation.coroutineScope = scope;
        return viewportAnimation;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((ViewportAnimation) b((d0_2) obj, (tk.a_2) obj2)).t(Unit.INSTANCE);
    }

    @Override
    public final Object t(Object obj) {
        uk.a_2 coroutineSingletons = uk.a_2.COROUTINE_SUSPENDED;
        pk.m_2.b(obj);
        d0_2 coroutineScope = (d0_2) this.coroutineScope;
        ViewportState viewportState = this.state;
        // The product is clamped to 0.9..maxScale. A current scale of 2.0 with factor 0.4 gives
        // 0.8, which is raised to 0.9, and a current 3.0 with factor 2 and maxScale 4 gives 4.
        // coerceIn throws IllegalArgumentException if maxScale is below 0.9.
        float newScale = RangesKt.coerceIn(viewportState.getCurrentScale() * this.scale, 0.9f, viewportState.maxScale);
        long interpolated = ViewportState.interpolate(viewportState, newScale, this.startValue, this.endValue);
        w5.d_2 bounds = ViewportState.computeBounds(viewportState, newScale);
        // Each bounds holder is set before the follow-up that receives the interpolated value is
        // handed off.
        viewportState.horizontalBounds.setBounds(new Float(bounds.a), new Float(bounds.c));
        pd.c_2.f2(coroutineScope, null, 0, new Context2(viewportState, interpolated, null), 3);
        viewportState.verticalBounds.setBounds(new Float(bounds.b), new Float(bounds.d));
        pd.c_2.f2(coroutineScope, null, 0, new CallbackHolder(viewportState, interpolated, null), 3);
        pd.c_2.f2(coroutineScope, null, 0, new MessageHandler(viewportState, newScale, null), 3);
        i6.d_2 tracker = viewportState.animator;
        // This is an exact float comparison, so only a factor of precisely 1.0 calls tracker.a
        // with the target and start values. Any other factor calls tracker.b().
        if (this.scale == 1.0f) {
            tracker.a(this.targetValue, this.startValue);
        } else {
            tracker.b();
        }
        return Unit.INSTANCE;
    }
}
