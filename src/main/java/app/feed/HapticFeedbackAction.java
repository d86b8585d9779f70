/*
 * Wraps a View as a one-argument function that fires haptic feedback on it: invoke unboxes its
 * argument to an int, hands it to performHapticFeedback, and returns Unit. The mode stored at
 * construction selects a switch branch in both methods, and each branch makes the same call, so
 * any mode value behaves alike.
 */
package app.feed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HapticFeedbackAction extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int mode;
    public final View view;

    public HapticFeedbackAction(View view, int mode) {
        super(1);
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The argument must be a Number, such as a boxed feedback constant; a null or
                // non-Number argument throws before the view is touched.
                performHapticFeedback(((Number) obj).intValue());
                return Unit.INSTANCE;
            case 1:
                performHapticFeedback(((Number) obj).intValue());
                return Unit.INSTANCE;
            case 2:
                performHapticFeedback(((Number) obj).intValue());
                return Unit.INSTANCE;
            default:
                performHapticFeedback(((Number) obj).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void performHapticFeedback(int i) {
        switch (this.mode) {
            case 0:
                this.view.performHapticFeedback(i);
                return;
            case 1:
                this.view.performHapticFeedback(i);
                return;
            case 2:
                this.view.performHapticFeedback(i);
                return;
            default:
                this.view.performHapticFeedback(i);
                return;
        }
    }
}
