/*
 * Composable content that passes blocked and onToggle on to h2_2.b, together with the negation of
 * flag. It also passes a button built from BlockButtonContent, wrapped as a composable lambda
 * under key 1011278995. Inside that button, flag is used as showIcon.
 */
package app.blocking;

import app.commenteditor.ComposeUtils;

import app.ui.content.h2_2;

import h5.m1_2;
import h5.y_2;
import h5.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BlockDialogContent extends dl.m_2 implements Function2 {
    public final boolean blocked;
    public final Function1 onToggle;
    public final boolean flag;

    /**
     * The parameter order (onToggle, blocked, flag) differs from the order of the fields, so
     * callers must pass the function first.
     */
    public BlockDialogContent(Function1 function1, boolean z, boolean z2) {
        super(2);
        this.blocked = z;
        this.onToggle = function1;
        this.flag = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h5.m_2 composer = (h5.m_2) obj;
        // Skips the content when nothing changed and the composer may skip.
        if ((((Number) obj2).intValue() & 11) != 2 || !((y_2) composer).B()) {
            m1_2 composeDefaults = z_2.a;
            // When flag is true, the fourth argument is false and the button shows its extra
            // element; when flag is false, the reverse holds.
            h2_2.b(this.blocked, this.onToggle, null, !this.flag, null, ComposeUtils.composableLambda(composer, 1011278995, new BlockButtonContent(this.blocked, this.flag)), composer, 196608, 20);
        } else {
            ((y_2) composer).U();
        }
        return Unit.INSTANCE;
    }
}
