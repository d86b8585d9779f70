/*
 * A Function2 that calls TabLayouts.ExpandableSection again with the values it captured: an int, a
 * modifier, a boolean, a three-argument label lambda, two two-argument lambdas and two flag words.
 */
package app.ui.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleRenderLambda extends Lambda implements Function2 {
    public final int $$dirty;
    public final int $$dirty1;
    public final int $$dirty2;
    public final boolean $enabled;
    public final Function3 $label;
    public final Function2 $onClick;
    public final Function2 $onLongClick;
    /**
     * The field named style holds the Modifier that ExpandableSection receives as its second
     * argument.
     */
    public final Modifier style;

    public ToggleRenderLambda(int i, Modifier modifier2, boolean z, Function3 composeFunction3, Function2 function2, Function2 function22, int i2, int i3) {
        super(2);
        this.$$dirty = i;
        this.style = modifier2;
        this.$enabled = z;
        this.$label = composeFunction3;
        this.$onClick = function2;
        this.$onLongClick = function22;
        this.$$dirty1 = i2;
        this.$$dirty2 = i3;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The flags come from the stored fields: $$dirty1 goes through updateChangedFlags with bit
        // 0 set, and $$dirty2 is passed as received by the constructor.
        TabLayouts.ExpandableSection(this.$$dirty, this.style, this.$enabled, this.$label, this.$onClick, this.$onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty1 | 0x1), this.$$dirty2);
        return Unit.INSTANCE;
    }
}
