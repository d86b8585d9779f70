/*
 * Captures a modifier, two strings and the changed and default flags, so a text-pair composable
 * can be called later from a two-argument callback. Variant 0, set by the modifier-first
 * constructor, calls TextPairKt.TextPair. Variant 1, set by the string-first constructor, calls
 * ArticleComposablesKt.TextPairRow.
 */
package app.profile.feed;

import app.ui.text.TextPairKt;
import app.ui2.ArticleComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringPairContent extends dl.m_2 implements Function2 {
    public final int variant;
    public final s5.q_2 modifier;
    public final String first;
    public final String second;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The modifier-first argument order selects variant 0; the two strings keep their order as
     * first and second in both constructors.
     */
    public StringPairContent(s5.q_2 modifier2, String eventId, String text, int changed, int defaults) {
        super(2);
        this.variant = 0;
        this.modifier = modifier2;
        this.first = eventId;
        this.second = text;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    public StringPairContent(String eventId, String text, s5.q_2 modifier2, int changed, int defaults) {
        super(2);
        this.variant = 1;
        this.first = eventId;
        this.second = text;
        this.modifier = modifier2;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    /**
     * Both targets receive the same arguments in the same order: the adjusted flags, defaultFlags,
     * the h5.m_2 value, the modifier, then first and second. The flags come from the captured
     * changedFlags with its lowest bit set; for example, 2 becomes 3 before t1.f_2.S2.
     */
    public final void render(h5.m_2 composer, int changed) {
        switch (this.variant) {
            case 0:
                TextPairKt.TextPair(t1.f_2.S2(changedFlags | 1), defaultFlags, composer, modifier, first, second);
                return;
            default:
                ArticleComposablesKt.TextPairRow(t1.f_2.S2(changedFlags | 1), defaultFlags, composer, modifier, first, second);
                return;
        }
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                render((h5.m_2) p0, ((Number) p1).intValue());
                return Unit.INSTANCE;
            default:
                render((h5.m_2) p0, ((Number) p1).intValue());
                return Unit.INSTANCE;
        }
    }
}
