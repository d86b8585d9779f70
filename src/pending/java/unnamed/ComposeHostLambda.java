/*
 * Holds every argument of one HttpMethod.ClickableSurface call so that the call can be repeated
 * later through the two-argument invoke, with only the composer supplied at that time. The fields
 * are fixed at construction, and each invoke reuses them unchanged.
 */
package unnamed;

import app.commenteditor.ComposeUtils;

import functions.ComposeFunction3;

import i7.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeHostLambda extends dl.m_2 implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final s5.q_2 modifier;
    public final long color;
    public final p_2 shape;
    public final float elevation;
    public final ComposeFunction3 content;
    /**
     * Stored change bits; invoke sets bit 0 before passing them on, while changed1 is forwarded as
     * it is.
     */
    public final int changed;
    public final int changed1;

    public ComposeHostLambda(
            boolean enabled,
            Function0 onClick,
            s5.q_2 modifier,
            long color,
            p_2 shape,
            float elevation,
            ComposeFunction3 content,
            int changed,
            int changed1) {
        super(2);
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.color = color;
        this.shape = shape;
        this.elevation = elevation;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedBits) {
        h5.m_2 composer = (h5.m_2) composerObj;
        ((Number) changedBits).intValue();
        // changed | 1 forces the lowest bit on before ComposeUtils.updateChangedFlags sees it,
        // e.g. a stored 4 becomes 5 and a stored 5 stays 5; the composer is the only argument
        // taken from the call rather than the fields.
        HttpMethod.ClickableSurface(
                this.enabled,
                this.onClick,
                this.modifier,
                this.color,
                this.shape,
                this.elevation,
                this.content,
                composer,
                ComposeUtils.updateChangedFlags(this.changed | 1),
                this.changed1);
        return Unit.INSTANCE;
    }
}
