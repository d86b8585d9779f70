/*
 * A Compose content function that redraws one of two action composables with a key, a no-argument
 * content callback and change flags captured at construction. Selector 0 draws
 * ActionButtons.actionButton, and any other value draws ActionRows.actionRow. The outer switch on
 * the same selector only repeats the casts, so the inner switch alone decides what is drawn. Every
 * call returns Unit.
 */
package app.feed3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import buttons.ActionButtons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import rows.ActionRows;

public final class DeferredComposeAction extends Lambda implements Function2 {
    public final int $r8$classId;
    public final int $key;
    public final Function0 $content;
    public final int $flags;

    /**
     * The argument order differs from the field order: i is the key, i2 the flags and i3 the
     * selector.
     */
    public DeferredComposeAction(int i, Function0 function0, int i2, int i3) {
        super(2);
        this.$r8$classId = i3;
        this.$key = i;
        this.$content = function0;
        this.$flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags = this.$flags;
        int key = this.$key;
        Function0 content = this.$content;
        int classId = this.$r8$classId;
        switch (classId) {
            case 0: {
                // The first argument must be a Composer and the second a Number. A wrong type
                // fails with ClassCastException before anything is drawn.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                switch (classId) {
                    case 0:
                        // The lowest flag bit is forced on before the Compose adjustment, as in
                        // the other branch.
                        ActionButtons.actionButton(key, content, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                        break;
                    default:
                        ActionRows.actionRow(key, content, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                        break;
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                switch (classId) {
                    case 0:
                        ActionButtons.actionButton(key, content, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                        break;
                    default:
                        ActionRows.actionRow(key, content, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                        break;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
