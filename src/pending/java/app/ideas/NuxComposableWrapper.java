/*
 * Two-argument function that renders one of two composables, with arguments fixed at construction
 * and the composable picked by index. invoke casts its arguments for render, calls it and returns
 * Unit; both of its branches do the same thing. render passes visible, onClick, modifier and state
 * through unchanged, and derives its flags argument from changed with the lowest bit set. Index 0
 * goes to ArticleComposablesKt.ToggleSection and any other index to the other composable.
 */
package app.ideas;

import app.ui2.ArticleComposablesKt;

import h5.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import s5.q_2;

import app.commenteditor.f_2;

public final class NuxComposableWrapper extends Lambda implements Function2 {
    public final int index;
    public final Function0 onClick;
    public final int state;
    public final boolean visible;
    public final int changed;
    public final q_2 modifier;

    /**
     * Arguments arrive in the order visible, onClick, modifier, changed, state, index. Only the
     * last int selects the branch.
     */
    public NuxComposableWrapper(boolean z, Function0 function0, q_2 modifier, int i, int i2, int i3) {
        super(2);
        this.index = i3;
        this.visible = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.changed = i;
        this.state = i2;
    }

    public final void render(m_2 composer, int i) {
        int i2 = this.index;
        int i3 = this.changed;
        switch (i2) {
            case 0:
                // i3 | 1 sets the lowest bit of changed before it goes through f_2.S2. Example:
                // changed 6 becomes 7.
                ArticleComposablesKt.ToggleSection(this.visible, this.onClick, this.modifier, composer, f_2.S2(i3 | 1), this.state);
                break;
            default:
                io.ktor.utils.io.o_2.k(this.visible, this.onClick, this.modifier, composer, f_2.S2(i3 | 1), this.state);
                break;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                render((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
