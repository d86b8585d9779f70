/*
 * Builds a two-argument composable callback. It captures an enabled flag, confirm and cancel
 * callbacks, a content function and two ints, and forwards them with the composer. Kind 0 goes to
 * addEmailButtons and every other kind to ComposableRenderer.renderContent. changed has bit 0
 * forced on through S2, while flagChanged is passed unchanged. The int argument of invoke is
 * unboxed but unused.
 */
package selreto;

import app.ui2.ArticleComposablesKt;

import app.reading.ui.m_2;

import kh.ComposableRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import s5.q_2;

public final class ConditionalContentLambda extends m_2 implements Function2 {
    public final int kind;

    public final boolean enabled;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final q_2 content;

    public final int changed;
    public final int flagChanged;

    /**
     * The composableFunction parameter is stored as content.
     */
    public ConditionalContentLambda(boolean enabled, Function0 onConfirm, Function0 onCancel, q_2 composableFunction, int changed, int flagChanged, int kind) {
        super(2);
        this.kind = kind;

        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.content = composableFunction;

        this.changed = changed;
        this.flagChanged = flagChanged;
    }

    public final void render(h5.m_2 composer, int i) {
        switch (kind) {
            case 0:
                ArticleComposablesKt.addEmailButtons(enabled, onConfirm, onCancel, content, composer, t1.f_2.S2(changed | 1), flagChanged);
                return;

            // Any kind except 0, for example 1 or 5, renders through ComposableRenderer.
            default:
                ComposableRenderer.renderContent(enabled, onConfirm, onCancel, content, composer, t1.f_2.S2(changed | 1), flagChanged);
                return;
        }
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object changed) {
        render((h5.m_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
