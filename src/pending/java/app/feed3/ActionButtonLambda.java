/*
 * Compose content lambda that replays one of two composable calls with arguments captured at
 * construction. The constructor chosen fixes the variant: the one taking a String label renders
 * ReadingComposables.ActionCard, and the one taking a painter calls
 * androidx.compose.foundation.a_2.c. invoke unboxes the flag argument, delegates to render and
 * returns Unit.
 */
package app.feed3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonLambda extends dl.m_2 implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    /**
     * Holds the String label in variant 0 and the painter in variant 1; render casts it back by
     * variant.
     */
    public final Object label;
    public final String text;
    public final s5.q_2 modifierState;
    /**
     * Slots are shared across variants: onClick holds the click callback or the placement,
     * onLongClick the long-click callback or the scale, and colors the content or the filter.
     */
    public final Object onClick;
    public final Object onLongClick;
    public final Object colors;
    public final float weight;
    /**
     * Forwarded with its low bit forced on, so 6 becomes 7 and 7 stays 7.
     */
    public final int changed;
    public final int changedFlags;

    public ActionButtonLambda(String text, String label, Function0 onClick, s5.q_2 modifier, Function0 onLongClick, float weight, cl.l_2 content, int changed, int changedFlags) {
        super(2);
        this.variant = 0;
        this.text = text;
        this.label = label;
        this.onClick = onClick;
        this.modifierState = modifier;
        this.onLongClick = onLongClick;
        this.weight = weight;
        this.colors = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * The flags argument is not read. The call is rebuilt from fields alone, with changed | 1
     * passed through t1.f_2.S2 and changedFlags passed as is.
     */
    public final void render(h5.m_2 composer, int flags) {
        int variant = this.variant;
        int changed = this.changed;
        Object colors = this.colors;
        Object onLongClick = this.onLongClick;
        Object onClick = this.onClick;
        Object label = this.label;
        switch (variant) {
            case 0:
                ReadingComposables.ActionCard(this.text, (String) label, (Function0) onClick, this.modifierState, (Function0) onLongClick, this.weight, (cl.l_2) colors, composer, t1.f_2.S2(changed | 1), this.changedFlags);
                return;
            default:
                androidx.compose.foundation.a_2.c((a6.c_2) label, this.text, this.modifierState, (s5.d_2) onClick, (k6.l_2) onLongClick, this.weight, (x5.t_2) colors, composer, t1.f_2.S2(changed | 1), this.changedFlags);
                return;
        }
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.variant) {
            case 0:
                render((h5.m_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            default:
                render((h5.m_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 1 constructor; unlike the first constructor, the painter comes first and the text
     * second.
     */
    public ActionButtonLambda(a6.c_2 painter, String text, s5.q_2 modifier, s5.d_2 placement, k6.l_2 scale, float weight, x5.t_2 filter, int changed, int changedFlags) {
        super(2);
        this.variant = 1;
        this.label = painter;
        this.text = text;
        this.modifierState = modifier;
        this.onClick = placement;
        this.onLongClick = scale;
        this.weight = weight;
        this.colors = filter;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }
}
