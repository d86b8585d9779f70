/*
 * A Function2 with two variants chosen by style. Variant 0 sends two booleans, a Function0, a
 * modifier, form options and an item spec to o_2.z; any other value sends the same arguments, in
 * the same order, to ContentSpec.draw. invoke only unboxes its arguments and delegates to render.
 */
package app.ui.widgets;

import app.commenteditor.ComposeUtils;
import app.forms.FormOptions;
import app.reading.ui.LambdaBase;
import app.runtime.Composer;
import app.ui.content.ContentSpec;
import app.ui.content.ItemSpec;
import app.ui.modifier.Modifier2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RenderLambda extends LambdaBase implements Function2 {
    public final int $$dirty1;
    public final int $$dirty3;
    public final ItemSpec $border;
    public final boolean $checked;
    public final FormOptions $colors;
    public final Function0 $content;
    public final boolean $enabled;
    public final Modifier2 $text;
    public final int style;

    /**
     * The three trailing ints are the two flag words followed by the variant selector.
     */
    public RenderLambda(boolean z, Function0 function0, Modifier2 modifier2, boolean z2, FormOptions formOptions, ItemSpec itemSpec, int i, int i2, int i3) {
        super(2);
        this.style = i3;
        this.$enabled = z;
        this.$content = function0;
        this.$text = modifier2;
        this.$checked = z2;
        this.$colors = formOptions;
        this.$border = itemSpec;
        this.$$dirty1 = i;
        this.$$dirty3 = i2;
    }

    public final void render(Composer composer, int i) {
        int i2 = this.style;
        int i3 = this.$$dirty1;
        switch(i2) {
            case 0:
                // $$dirty1, read into i3, is forwarded with bit 0 set through changedFlags in both
                // branches, while $$dirty3 is passed as is.
                io.ktor.utils.io.o_2.z(this.$enabled, this.$content, this.$text, this.$checked, this.$colors, this.$border, composer, ComposeUtils.changedFlags(i3 | 0x1), this.$$dirty3);
                return;
            default:
                ContentSpec.draw(this.$enabled, this.$content, this.$text, this.$checked, this.$colors, this.$border, composer, ComposeUtils.changedFlags(i3 | 0x1), this.$$dirty3);
                return;
        }
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch(this.style) {
            case 0:
                render((Composer) p0, ((Number) p1).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) p0, ((Number) p1).intValue());
                return Unit.INSTANCE;
        }
    }
}
