/*
 * A Function2 with three constructors, each fixing variant to 0, 1 or 2. render dispatches on
 * variant to TabComponents.TabWithText, ArticleComposablesKt.TopBar or
 * ArticleComposablesKt.Section. In every variant, shared fields carry a string, a modifier, two
 * longs and two flag words. The Object fields $style, $icon, height and $$dirty1 hold
 * variant-specific types that render casts back, and invoke always calls render.
 */
package app.ui.widgets;

import app.commenteditor.ComposeUtils;
import app.functions.ComposeFunction3;
import app.reading.ui.LambdaBase;
import app.runtime.Composer;
import app.ui.color.ColorHolder;
import app.ui.content.PaddingSpec;
import app.ui.layout.BadgeBoxScope;
import app.ui.modifier.Modifier2;
import app.ui.state.IconSource;
import app.ui.style.ColorSpec;
import app.ui2.ArticleComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchRenderLambda extends LambdaBase implements Function2 {
    public final int variant;
    /**
     * Despite its name, $$dirty1 holds an object argument: a ColorHolder in variant 0 and a
     * ComposeFunction3 in variants 1 and 2. The flag words are $$dirty2 and $$dirty3.
     */
    public final Object $$dirty1;
    public final int $$dirty2;
    public final int $$dirty3;
    public final Object $icon;
    public final Function0 $label;
    public final long $shape;
    public final Object $style;
    public final long textStyle;
    public final String value;
    public final Modifier2 width;
    public final Object height;

    /**
     * Variant 0: $style is a ColorSpec, $icon an IconSource and height a BadgeBoxScope.
     */
    public SwitchRenderLambda(String str, Function0 function0, Modifier2 modifier2, long j, long j2, ColorSpec colorSpec, IconSource iconSource, BadgeBoxScope badgeBoxScope, ColorHolder colorHolder, int i, int i2) {
        super(2);
        this.variant = 0;
        this.value = str;
        this.$label = function0;
        this.width = modifier2;
        this.$shape = j;
        this.textStyle = j2;
        this.$style = colorSpec;
        this.$icon = iconSource;
        this.height = badgeBoxScope;
        this.$$dirty1 = colorHolder;
        this.$$dirty2 = i;
        this.$$dirty3 = i2;
    }

    /**
     * Variant 1: $label is the first Function0 and $icon a second one, $style is a PaddingSpec and
     * height a ComposeFunction3.
     */
    public SwitchRenderLambda(Function0 function0, Modifier2 modifier2, PaddingSpec paddingSpec, String str, long j, long j2, Function0 function02, ComposeFunction3 composeFunction3, ComposeFunction3 composeFunction32, int i, int i2) {
        super(2);
        this.variant = 1;
        this.$label = function0;
        this.width = modifier2;
        this.$style = paddingSpec;
        this.value = str;
        this.$shape = j;
        this.textStyle = j2;
        this.$icon = function02;
        this.height = composeFunction3;
        this.$$dirty1 = composeFunction32;
        this.$$dirty2 = i;
        this.$$dirty3 = i2;
    }

    /**
     * Variant 2 has no leading Function0. $label takes the Function0 given after the longs, and
     * $icon becomes a ComposeFunction3, which the default branch casts accordingly.
     */
    public SwitchRenderLambda(Modifier2 modifier2, PaddingSpec paddingSpec, String str, long j, long j2, Function0 function0, ComposeFunction3 composeFunction3, ComposeFunction3 composeFunction32, ComposeFunction3 composeFunction33, int i, int i2) {
        super(2);
        this.variant = 2;
        this.width = modifier2;
        this.$style = paddingSpec;
        this.value = str;
        this.$shape = j;
        this.textStyle = j2;
        this.$label = function0;
        this.$icon = composeFunction3;
        this.height = composeFunction32;
        this.$$dirty1 = composeFunction33;
        this.$$dirty2 = i;
        this.$$dirty3 = i2;
    }

    public final void render(Composer composer, int i) {
        // In every branch, $$dirty2 gets bit 0 set before changedFlags, and $$dirty3 is passed
        // unchanged.
        int changed = this.$$dirty2;
        switch(this.variant) {
            case 0:
                TabComponents.TabWithText(this.value, this.$label, this.width, this.$shape, this.textStyle, (ColorSpec) this.$style, (IconSource) this.$icon, (BadgeBoxScope) this.height, (ColorHolder) this.$$dirty1, composer, ComposeUtils.changedFlags(changed | 0x1), this.$$dirty3);
                return;
            case 1:
                // TopBar takes $label first, whereas Section takes it after the two longs; each
                // matches how its constructor filled the field.
                ArticleComposablesKt.TopBar(this.$label, this.width, (PaddingSpec) this.$style, this.value, this.$shape, this.textStyle, (Function0) this.$icon, (ComposeFunction3) this.height, (ComposeFunction3) this.$$dirty1, composer, ComposeUtils.changedFlags(changed | 0x1), this.$$dirty3);
                return;
            default:
                ArticleComposablesKt.Section(this.width, (PaddingSpec) this.$style, this.value, this.$shape, this.textStyle, this.$label, (ComposeFunction3) this.$icon, (ComposeFunction3) this.height, (ComposeFunction3) this.$$dirty1, composer, ComposeUtils.changedFlags(changed | 0x1), this.$$dirty3);
                return;
        }
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch(this.variant) {
            case 0:
                render((Composer) p0, ((Number) p1).intValue());
                return Unit.INSTANCE;
            case 1:
                render((Composer) p0, ((Number) p1).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) p0, ((Number) p1).intValue());
                return Unit.INSTANCE;
        }
    }
}
