/*
 * Click callback that flags feedback in a shared Compose state and then triggers haptic feedback
 * on the view. Every variant runs the same two steps and returns Unit, so the variant number does
 * not change behavior.
 */
package app.feed3;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HapticClickAction extends kotlin.jvm.internal.Lambda implements Function0 {
    // Selects which action this lambda performs.
    public final int variant;
    /**
     * Target of the haptic request made on each invoke.
     */
    public final View view;
    /**
     * Set to TRUE on every invoke and never reset here, so repeated clicks leave it TRUE.
     */
    public final androidx.compose.runtime.MutableState feedbackState;

    public HapticClickAction(View view, androidx.compose.runtime.MutableState feedbackState, int variant) {
        super(0);
        this.variant = variant;
        this.view = view;
        this.feedbackState = feedbackState;
    }

    @Override
    public final Object invoke() {
        androidx.compose.runtime.MutableState feedbackState = this.feedbackState;
        View view = this.view;
        int variant = this.variant;
        switch (variant) {
            case 0:
                switch (variant) {
                    case 0:
                        // The state is written before the haptic call, so observers see TRUE
                        // whatever the platform does with the request; constant 0 is
                        // HapticFeedbackConstants.LONG_PRESS, and the boolean result is ignored.
                        feedbackState.setValue(Boolean.TRUE);
                        view.performHapticFeedback(0);
                        break;
                    default:
                        feedbackState.setValue(Boolean.TRUE);
                        view.performHapticFeedback(0);
                        break;
                }
                return Unit.INSTANCE;
            default:
                switch (variant) {
                    case 0:
                        feedbackState.setValue(Boolean.TRUE);
                        view.performHapticFeedback(0);
                        break;
                    default:
                        feedbackState.setValue(Boolean.TRUE);
                        view.performHapticFeedback(0);
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
