/*
 * Keeps one of two calls behind a single two-argument composable lambda, and the constructor used
 * fixes the mode. The String constructor sets mode 0, and drawLabel then calls
 * io.ktor.utils.io.o_2.v with label, spacing, enabled and contentDescription. The Function0
 * constructor sets mode 1, and drawLabel then calls ButtonComposables.button with the enabled
 * flag, both callbacks and spacing.
 */
package app.comments;

import app.commenteditor.ComposeUtils;
import app.ui.content.ButtonComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.reading.ui.LambdaBase;

public final class LabelLambda extends LambdaBase implements Function2 {

    /**
     * contentDescription and label are typed Object so that either constructor can store String or
     * Function0 values. The casts in drawLabel hold because each constructor sets the mode that
     * matches the types it stores.
     */
    public final Object contentDescription;
    public final Object label;
    public final boolean enabled;
    public final long spacing;
    public final int changedFlags;
    public final int mode;

    public final void drawLabel(h5.m_2 composer, int changed) {
        int flags = this.changedFlags;
        Object obj = this.contentDescription;
        Object obj2 = this.label;
        switch (this.mode) {
            case 0:
                // In both cases only the captured changedFlags, with its low bit set, is
                // converted; the changed argument is not used.
                io.ktor.utils.io.o_2.v((String) obj2, this.spacing, this.enabled,
                        (String) obj, composer, ComposeUtils.updateChangedFlags(flags | 1));
                return;
            default:
                ButtonComposables.button(this.enabled,
                        (Function0) obj2,
                        (Function0) obj, this.spacing,
                        composer, ComposeUtils.updateChangedFlags(flags | 1));
                return;
        }
    }

    public LabelLambda(String label, long spacing, boolean enabled, String contentDescription, int changedFlags) {
        super(2);
        this.mode = 0;
        this.label = label;
        this.spacing = spacing;
        this.enabled = enabled;
        this.contentDescription = contentDescription;
        this.changedFlags = changedFlags;
    }

    public LabelLambda(boolean enabled, Function0 label, Function0 contentDescription, long spacing, int changedFlags) {
        super(2);
        this.mode = 1;
        this.enabled = enabled;
        this.label = label;
        this.contentDescription = contentDescription;
        this.spacing = spacing;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h5.m_2 composer = (h5.m_2) obj;
        int intValue = ((Number) obj2).intValue();
        // Both cases make the same call, and drawLabel chooses by mode.
        switch (this.mode) {
            case 0:
                drawLabel(composer, intValue);
                return Unit.INSTANCE;
            default:
                drawLabel(composer, intValue);
                return Unit.INSTANCE;
        }
    }
}
