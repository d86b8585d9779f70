/*
 * Deferred call that redraws the prompt input field. It forwards the captured state, value-change
 * and send callbacks, enabled flag, modifier, minimum height and colours to
 * PromptInputKt.PromptField with the composer given to invoke.
 */
package app.diffusion;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ImageCardContent extends Lambda implements Function2 {
    public final a7.f0_2 $state;
    public final Function1 $onValueChange;
    public final Function0 $onSend;
    public final boolean $enabled;
    public final s5.q_2 $modifier;
    public final float $minHeight;
    public final v5.l_2 $colors;
    /**
     * Change flags are ORed with 1 before going through t1.f_2.S2; the default mask goes through
     * unchanged.
     */
    public final int $$changed;
    public final int $$default;

    public ImageCardContent(a7.f0_2 state, Function1 function1, Function0 function0, boolean z, s5.q_2 modifier, float f, v5.l_2 colors, int i, int i2) {
        super(2);
        this.$state = state;
        this.$onValueChange = function1;
        this.$onSend = function0;
        this.$enabled = z;
        this.$modifier = modifier;
        this.$minHeight = f;
        this.$colors = colors;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        PromptInputKt.PromptField(this.$state, this.$onValueChange, this.$onSend, this.$enabled, this.$modifier, this.$minHeight, this.$colors, composer, t1.f_2.S2(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
