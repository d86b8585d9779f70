/*
 * Deferred call that draws the interests Continue button. When invoked with a composer, it
 * forwards the stored number, both flags, the click action and the modifier to
 * InterestsContinueButton, then returns Unit.
 */
package app.nux2;

import app.commenteditor.ComposeUtils;
import app.feed.sections.ArticleComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormLambda extends dl.m_2 implements Function2 {
    public final int number;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 onClick;
    public final s5.q_2 modifier;
    public final int changed;
    public final int defaults;

    public FormLambda(int number, int changed, int defaults, s5.q_2 modifier, Function0 onClick, boolean firstFlag,
            boolean secondFlag) {
        super(2);
        this.number = number;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        h5.m_2 composer = (h5.m_2) object;
        ((Number) object2).intValue();
        // The caller's int is read only for its cast and otherwise ignored. The flags passed on
        // are the stored changed value with bit 0 set (4 becomes 5, for example), plus defaults
        // unchanged.
        ArticleComposablesKt.InterestsContinueButton(number, firstFlag, secondFlag, onClick, modifier, composer,
                ComposeUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
