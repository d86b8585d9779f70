/*
 * Content callback with two layouts that share one set of fields, chosen by which constructor
 * built the instance. The first constructor sets mode 0 and puts a painter and a style into the
 * two untyped extra slots, which TextInputField draws. The second sets mode 1 and puts a second
 * action and a label there, which ContinueSkipButtons draws. The typed invoke casts the extras
 * back to the types its mode stored, so each mode works only with values from its own constructor.
 */
package app.nux2;

import app.commenteditor.ComposeUtils;
import app.ui2.ArticleComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OptionContent extends dl.m_2 implements Function2 {
    public final int mode;
    public final String text;
    /**
     * Holds an a6.c_2 in mode 0 and a Function0 in mode 1; the cast in invoke depends on mode
     * matching the constructor used.
     */
    public final Object firstExtra;
    public final Function0 onAction;
    public final s5.q_2 modifier;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * Holds an x5.s_2 in mode 0 and a String label in mode 1.
     */
    public final Object secondExtra;
    public final int changed;
    public final int defaults;

    public OptionContent(String text, a6.c_2 painter, Function0 onAction, s5.q_2 modifier, boolean firstFlag,
            boolean secondFlag, x5.s_2 style, int changed, int defaults) {
        super(2);
        this.mode = 0;
        this.text = text;
        this.firstExtra = painter;
        this.onAction = onAction;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.secondExtra = style;
        this.changed = changed;
        this.defaults = defaults;
    }

    public final void invoke(h5.m_2 composer, int flags) {
        int mode = this.mode;
        int changed = this.changed;
        Object secondExtra = this.secondExtra;
        Object firstExtra = this.firstExtra;
        switch (mode) {
            case 0:
                ArticleComposablesKt.TextInputField(text, (a6.c_2) firstExtra, onAction, modifier, firstFlag, secondFlag,
                        (x5.s_2) secondExtra, composer, ComposeUtils.updateChangedFlags(changed | 1), defaults);
                return;
            default:
                // Argument order differs from mode 0: the primary action comes before the second
                // action taken from firstExtra, and the label follows the modifier.
                app.reading.ui.ArticleComposablesKt.ContinueSkipButtons(text, onAction, (Function0) firstExtra, modifier,
                        (String) secondExtra, firstFlag, secondFlag, composer, ComposeUtils.updateChangedFlags(changed | 1), defaults);
                return;
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (mode) {
            case 0:
                invoke((h5.m_2) object, ((Number) object2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((h5.m_2) object, ((Number) object2).intValue());
                return Unit.INSTANCE;
        }
    }

    public OptionContent(String text, Function0 onAction, Function0 secondAction, s5.q_2 modifier, String label,
            boolean firstFlag, boolean secondFlag, int changed, int defaults) {
        super(2);
        this.mode = 1;
        this.text = text;
        this.onAction = onAction;
        this.firstExtra = secondAction;
        this.modifier = modifier;
        this.secondExtra = label;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
        this.defaults = defaults;
    }
}
