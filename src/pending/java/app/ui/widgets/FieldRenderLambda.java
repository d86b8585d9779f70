/*
 * A Function2 with three variants chosen by variant; invoke passes every call to render. Variants
 * 0 and 1 pass a string, a click callback, a modifier, two booleans, a text style, a shape, an
 * icon source, a badge scope and a colour spec to TextFieldKt.TextButtonContent or
 * SecondaryTextButtonContent. Variant 2 passes an item source, a lazy grid state, two
 * arrangements, a fling behaviour and a Function1 to ComposeUtils.lazyItems. The Object-typed
 * fields are reused across variants and cast back in render.
 */
package app.ui.widgets;

import app.commenteditor.ComposeUtils;
import app.grid.ItemSource;
import app.grid.LazyGridState;
import app.reading.ui.LambdaBase;
import app.runtime.Composer;
import app.ui.content.ShapeSpec;
import app.ui.gestures.FlingBehavior;
import app.ui.layout.BadgeBoxScope;
import app.ui.layout.HorizontalArrangement;
import app.ui.layout.VerticalArrangement;
import app.ui.modifier.Modifier2;
import app.ui.state.IconSource;
import app.ui.style.ColorSpec;
import app.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FieldRenderLambda extends LambdaBase implements Function2 {
    /**
     * Values 0 and 1 come from the first constructor's last argument, and the second constructor
     * fixes 2. Any other value passed to the first constructor falls into the lazyItems branch,
     * whose casts then throw.
     */
    public final int variant;
    public final Object $content;
    public final Object $onClick;
    public final Modifier2 $style;
    public final boolean $enabled;
    public final boolean $checked;
    public final Object value;
    public final Object textStyle;
    public final Object width;
    public final BadgeBoxScope $colors;
    public final Object $label;
    public final int $$dirty1;
    public final int $$dirty2;

    /**
     * Objects from this constructor are stored by position. For example, the TextStyle goes in
     * value, the ShapeSpec in textStyle, the IconSource in width and the ColorSpec in $label.
     */
    public FieldRenderLambda(String str, Function0 function0, Modifier2 modifier2, boolean z, boolean z2, TextStyle textStyle1, ShapeSpec shapeSpec, IconSource iconSource, BadgeBoxScope badgeBoxScope, ColorSpec colorSpec, int i, int i2, int i3) {
        super(2);
        this.variant = i3;
        this.$content = str;
        this.$onClick = function0;
        this.$style = modifier2;
        this.$enabled = z;
        this.$checked = z2;
        this.value = textStyle1;
        this.textStyle = shapeSpec;
        this.width = iconSource;
        this.$colors = badgeBoxScope;
        this.$label = colorSpec;
        this.$$dirty1 = i;
        this.$$dirty2 = i2;
    }

    /**
     * Here $onClick holds the LazyGridState and $label the Function1, while $enabled and $checked
     * keep the two booleans in their call order.
     */
    public FieldRenderLambda(ItemSource lazyList, Modifier2 modifier2, LazyGridState lazyListState, BadgeBoxScope badgeBoxScope, boolean z, VerticalArrangement verticalArrangement, HorizontalArrangement horizontalArrangement, FlingBehavior flingBehavior, boolean z2, Function1 function1, int i, int i2) {
        super(2);
        this.variant = 2;
        this.$content = lazyList;
        this.$style = modifier2;
        this.$onClick = lazyListState;
        this.$colors = badgeBoxScope;
        this.$enabled = z;
        this.value = verticalArrangement;
        this.textStyle = horizontalArrangement;
        this.width = flingBehavior;
        this.$checked = z2;
        this.$label = function1;
        this.$$dirty1 = i;
        this.$$dirty2 = i2;
    }

    public final void render(Composer composer, int i) {
        switch(this.variant) {
            case 0:
                // Both button branches use the same call shape and differ only in the target.
                // $$dirty1 passes through changedFlags with bit 0 set, and $$dirty2 is passed
                // unchanged.
                TextFieldKt.TextButtonContent((String) this.$content, (Function0) this.$onClick, this.$style, this.$enabled, this.$checked, (TextStyle) this.value, (ShapeSpec) this.textStyle, (IconSource) this.width, this.$colors, (ColorSpec) this.$label, composer, ComposeUtils.changedFlags(this.$$dirty1 | 0x1), this.$$dirty2);
                return;
            case 1:
                TextFieldKt.SecondaryTextButtonContent((String) this.$content, (Function0) this.$onClick, this.$style, this.$enabled, this.$checked, (TextStyle) this.value, (ShapeSpec) this.textStyle, (IconSource) this.width, this.$colors, (ColorSpec) this.$label, composer, ComposeUtils.changedFlags(this.$$dirty1 | 0x1), this.$$dirty2);
                return;
            default:
                ComposeUtils.lazyItems((ItemSource) this.$content, this.$style, (LazyGridState) this.$onClick, this.$colors, this.$enabled, (VerticalArrangement) this.value, (HorizontalArrangement) this.textStyle, (FlingBehavior) this.width, this.$checked, (Function1) this.$label, composer, ComposeUtils.changedFlags(this.$$dirty1 | 0x1), this.$$dirty2);
                return;
        }
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Every case makes the same call; render picks the variant.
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
