/*
 * Deferred call that redraws the image grid. It passes the captured modifier, column count,
 * spacing, hl.d_2 value and per-item callback to ImageGrid.GridContent with the composer given to
 * invoke.
 */
package app.diffusion;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ProgressBarContent extends Lambda implements Function2 {
    public final s5.q_2 $modifier;
    public final int $columns;
    public final float $spacing;
    public final hl.d_2 $content;
    public final Function1 $itemContent;
    public final int $$changed;
    public final int $$default;

    public ProgressBarContent(s5.q_2 modifier, int i, float f, hl.d_2 range, Function1 function1, int i2, int i3) {
        super(2);
        this.$modifier = modifier;
        this.$columns = i;
        this.$spacing = f;
        this.$content = range;
        this.$itemContent = function1;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Change flags get bit 0 set before going through t1.f_2.S2; the default mask passes
        // unchanged.
        ImageGrid.GridContent(this.$modifier, this.$columns, this.$spacing, this.$content, this.$itemContent, composer, t1.f_2.S2(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
