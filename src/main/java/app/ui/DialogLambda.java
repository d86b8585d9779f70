/*
 * Replays WidgetSections.titledIconSection with the arguments captured at construction, so the
 * same call can run again with its original inputs. The constructor stores untyped Object fields
 * that invoke casts back to String, Painter and Modifier, so for case 0 the caller must pass those
 * types.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogLambda extends Lambda implements Function2 {

    public final Object $padding;

    public final Object $imeAction;

    public final int $$changed;

    public final int $$changed1;

    public final Object $modifierContent;

    public final int $r8$classId;

    public final androidx.compose.ui.Modifier modifier;

    public final long timeoutMs;

    /**
     * The last int selects the branch in invoke; i and j are the two flag words.
     */
    public DialogLambda(Object obj, Object obj1, androidx.compose.ui.Modifier modifier1, Object obj2, long l, int i, int j, int k) {
        super(2);
        $r8$classId = k;
        $padding = obj;
        $imeAction = obj1;
        modifier = modifier1;
        $modifierContent = obj2;
        timeoutMs = l;
        $$changed = i;
        $$changed1 = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        invoke((androidx.compose.runtime.Composer)obj, ((Number)obj1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int i) {
        int j = $r8$classId;
        Object obj = $padding;
        Object obj1 = $imeAction;
        Object obj2 = $modifierContent;
        long l = timeoutMs;
        int k = $$changed;
        int k1 = $$changed1;
        switch (j) {
        case 0:
            // Bit 0 is ORed into the first flags word before updateChangedFlags, so 4 becomes 5;
            // the second word passes unchanged. Any $r8$classId other than 0 matches no case and
            // renders nothing.
            WidgetSections.titledIconSection((String) obj, (androidx.compose.ui.graphics.painter.Painter) obj1, modifier, (androidx.compose.ui.Modifier) obj2, l, composer, RecomposeScopeImplKt.updateChangedFlags(k | 1), k1);
            break;
        }
    }
}
