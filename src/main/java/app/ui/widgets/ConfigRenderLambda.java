/*
 * A two-argument Compose function object that calls TabLayouts.TabsContainer again with the values
 * captured at construction. The constructor stores an int, a modifier, two longs, two floats, a
 * three-argument lambda, two two-argument lambdas and two flag words. invoke takes the Composer
 * from its first argument and forwards everything in one call.
 */
package app.ui.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfigRenderLambda extends Lambda implements Function2 {
    public final int $$dirty;
    public final int $$dirty1;
    public final int $$dirty2;
    public final float $icon;
    public final Function3 $label;
    public final Function2 $onClick;
    public final Function2 height;
    public final Modifier $shape;
    public final long style;
    public final long textStyle;
    public final float value;

    public ConfigRenderLambda(int i, Modifier modifier2, long j, long j2, float f, float f2, Function3 composeFunction3, Function2 function2, Function2 function22, int i2, int i3) {
        super(2);
        this.$$dirty = i;
        this.$shape = modifier2;
        this.style = j;
        this.textStyle = j2;
        this.value = f;
        this.$icon = f2;
        this.$label = composeFunction3;
        this.height = function2;
        this.$onClick = function22;
        this.$$dirty1 = i2;
        this.$$dirty2 = i3;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The flags come from the stored fields: $$dirty1 is passed through updateChangedFlags
        // with bit 0 set, and $$dirty2 is passed unchanged as the last argument.
        TabLayouts.TabsContainer(this.$$dirty, this.$shape, this.style, this.textStyle, this.value, this.$icon, this.$label, this.height, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty1 | 0x1), this.$$dirty2);
        return Unit.INSTANCE;
    }
}
