/*
 * Holds a call to one of four text-and-click composables, chosen by variant. Each receives the
 * same text, onClick and modifier, then changed | 1 through t1.f_2.S2, then defaults.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import s5.q_2;

import app.feed.sections.f1_2;

public final class ComposableTextLambda extends dl.m_2 implements Function2 {
    public final int variant;
    public final String text;
    public final Function0 onClick;
    public final q_2 modifier;
    public final int changed;
    public final int defaults;

    /**
     * Argument order is changed, defaults, then variant: new ComposableTextLambda(t, c, m, 0, 4,
     * 2) stores changed 0, defaults 4 and variant 2, which renders through mf.a_2.z0 with S2(1).
     */
    public ComposableTextLambda(String text, Function0 onClick, q_2 modifier, int i, int i2, int i3) {
        super(2);
        this.variant = i3;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    public final void render(h5.m_2 composer, int flags) {
        switch (variant) {
            case 0:
                f1_2.C(text, onClick, modifier, composer, t1.f_2.S2(changed | 1), defaults);
                return;
            case 1:
                g1.g_2.a(text, onClick, modifier, composer, t1.f_2.S2(changed | 1), defaults);
                return;
            case 2:
                mf.a_2.z0(text, onClick, modifier, composer, t1.f_2.S2(changed | 1), defaults);
                return;
            // Catches 3 and every other value, including negatives.
            default:
                mf.a_2.A(text, onClick, modifier, composer, t1.f_2.S2(changed | 1), defaults);
                return;
        }
    }

    @Override
    public final Object j(Object p1, Object p2) {
        switch (variant) {
            case 0:
                render((h5.m_2) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 1:
                render((h5.m_2) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 2:
                render((h5.m_2) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            default:
                render((h5.m_2) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
        }
    }
}
