/*
 * Content callback that, when called with a composer, draws one of four action-row layouts from
 * the same three actions, modifier and flag. The mode fixed at construction picks the layout: 0
 * gives SignUpButtons, 1 gives LoginOptions, 2 gives LoginOptions2 and any other value gives
 * AccountOptions. The generic invoke unboxes its int and delegates to the typed invoke, then
 * returns Unit. The stored changed value, with bit 0 set, and defaults are forwarded on each call.
 */
package app.nux2;

import app.commenteditor.ComposeUtils;
import app.ui2.ArticleComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRowContent extends dl.m_2 implements Function2 {
    public final int mode;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final s5.q_2 modifier;
    public final boolean flag;
    public final int changed;
    public final int defaults;

    /**
     * This constructor fixes mode at 3, which falls to the default branch, so instances built
     * through it always draw AccountOptions.
     */
    public ActionRowContent(Function0 firstAction, Function0 secondAction, Function0 thirdAction, s5.q_2 modifier,
            boolean flag, int changed, int defaults) {
        super(2);
        this.mode = 3;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.modifier = modifier;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The flags argument is never read; the bits passed on come from the stored changed field, not
     * from the caller.
     */
    public final void invoke(h5.m_2 composer, int flags) {
        int mode = this.mode;
        int changed = this.changed;
        switch (mode) {
            case 0:
                // Bit 0 is set before conversion: for a stored changed of 6, the value handed to
                // updateChangedFlags is 7.
                ArticleComposablesKt.SignUpButtons(ComposeUtils.updateChangedFlags(changed | 1), defaults, composer, modifier,
                        firstAction, secondAction, thirdAction, flag);
                return;
            case 1:
                ArticleComposablesKt.LoginOptions(ComposeUtils.updateChangedFlags(changed | 1), defaults, composer, modifier,
                        firstAction, secondAction, thirdAction, flag);
                return;
            case 2:
                ArticleComposablesKt.LoginOptions2(ComposeUtils.updateChangedFlags(changed | 1), defaults, composer, modifier,
                        firstAction, secondAction, thirdAction, flag);
                return;
            default:
                ComposeUtils.AccountOptions(ComposeUtils.updateChangedFlags(changed | 1), defaults, composer, modifier,
                        firstAction, secondAction, thirdAction, flag);
                return;
        }
    }

    /**
     * Every branch does the same thing: the second argument must be a Number, or the cast throws
     * ClassCastException, and its int value becomes the typed invoke's flags.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        switch (mode) {
            case 0:
                invoke((h5.m_2) object, ((Number) object2).intValue());
                return Unit.INSTANCE;
            case 1:
                invoke((h5.m_2) object, ((Number) object2).intValue());
                return Unit.INSTANCE;
            case 2:
                invoke((h5.m_2) object, ((Number) object2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((h5.m_2) object, ((Number) object2).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes the mode as an argument, so callers can reach any of the four layouts; the flag moves
     * to the first parameter position.
     */
    public ActionRowContent(boolean flag, Function0 firstAction, Function0 secondAction, Function0 thirdAction,
            s5.q_2 modifier, int changed, int defaults, int mode) {
        super(2);
        this.mode = mode;
        this.flag = flag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }
}
