/*
 * Maps an item index to a layout by calling ComposeRuntime.createItemLayout. The call uses the
 * captured lazy state, offset, HTTP method, size, orientation, alignment, arrangement, enabled
 * flag and count, plus the layout direction read from the state at call time. Every kind runs
 * identical code, so kind does not affect the result.
 */
package layout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import common.ComposeRuntime;
import m4.b1_2;

public final class LazyItemFunction extends Lambda implements Function1 {
    public final int kind;
    public final s4.d0_2 state;
    public final long offset;
    public final HttpMethod method;
    public final long size;
    public final b1_2 orientation;
    public final s5.b_2 alignment;
    public final s5.c_2 arrangement;
    public final boolean enabled;
    public final int count;

    public LazyItemFunction(s4.d0_2 lazyState, long offset, HttpMethod httpMethod, long size, b1_2 orientation, s5.b_2 alignment, s5.c_2 arrangement, boolean enabled, int count, int kind) {
        super(1);
        this.kind = kind;
        this.state = lazyState;
        this.offset = offset;
        this.method = httpMethod;
        this.size = size;
        this.orientation = orientation;
        this.alignment = alignment;
        this.arrangement = arrangement;
        this.enabled = enabled;
        this.count = count;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a Number, and its int value is the item index; e.g. passing
                // 7 builds the layout for item 7.
                int intValue = ((Number) obj).intValue();
                s4.d0_2 lazyState = this.state;
                // The layout direction is read from lazyState.w on every call rather than
                // captured, so a later direction change is reflected in the next item built.
                return ComposeRuntime.createItemLayout(lazyState, intValue, this.offset, this.method, this.size, this.orientation, this.alignment, this.arrangement, lazyState.w.getLayoutDirection(), this.enabled, this.count);
            default:
                int intValue2 = ((Number) obj).intValue();
                s4.d0_2 lazyState2 = this.state;
                return ComposeRuntime.createItemLayout(lazyState2, intValue2, this.offset, this.method, this.size, this.orientation, this.alignment, this.arrangement, lazyState2.w.getLayoutDirection(), this.enabled, this.count);
        }
    }
}
