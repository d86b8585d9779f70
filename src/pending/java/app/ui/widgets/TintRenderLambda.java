/*
 * A Function2 with four constructors that fix variant to 0 through 3. render maps each variant to
 * one composable: CommentComposables.IconWithTitleAndSubtitle, TabComponents.TabWithContent,
 * ArticleComposablesKt.ScrollableSection or ItemRow.show. Every variant keeps a modifier in style,
 * two longs in $duration and $icon, and two flag words. The Object fields $onClick, value,
 * textStyle, width and $label hold variant-specific types that render casts back, and invoke
 * always delegates to render.
 */
package app.ui.widgets;

import app.commenteditor.ComposeUtils;
import app.forms.FormOptions;
import app.functions.ComposeFunction3;
import app.graphics.Painter;
import app.reading.ui.LambdaBase;
import app.runtime.Composer;
import app.ui.content.ClickSpec;
import app.ui.content.ItemRow;
import app.ui.layout.BadgeBoxScope;
import app.ui.modifier.Modifier2;
import app.ui.state.IconSource;
import app.ui.state.ScrollState;
import app.ui.style.ColorSpec;
import app.ui.text.TextStyle;
import app.ui2.ArticleComposablesKt;
import app.ui3.CommentComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TintRenderLambda extends LambdaBase implements Function2 {
    /**
     * Only the constructors set this field, so it is always 0 to 3; variant 3 is reached through
     * the default branch.
     */
    public final int variant;
    public final long $duration;
    /**
     * Despite its name, $icon is a long, passed right after $duration in every call.
     */
    public final long $icon;
    public final Object $label;
    public final Object value;
    public final Object width;
    public final Modifier2 style;
    public final Object textStyle;
    public final Object $onClick;
    public final int $$dirty1;
    public final int $$dirty2;

    /**
     * Variant 0: $onClick is a Painter, value and textStyle are strings, and width and $label are
     * two TextStyles.
     */
    public TintRenderLambda(Painter painter, String str, Modifier2 modifier2, String str2, TextStyle textStyle1, TextStyle textStyle2, long j, long j2, int i, int i2) {
        super(2);
        this.variant = 0;
        this.$onClick = painter;
        this.value = str;
        this.style = modifier2;
        this.textStyle = str2;
        this.width = textStyle1;
        this.$label = textStyle2;
        this.$duration = j;
        this.$icon = j2;
        this.$$dirty1 = i;
        this.$$dirty2 = i2;
    }

    /**
     * Variant 1: $onClick is a Function0, value a ColorSpec, textStyle an IconSource, width a
     * BadgeBoxScope and $label a ComposeFunction3.
     */
    public TintRenderLambda(Function0 function0, Modifier2 modifier2, long j, long j2, ColorSpec colorSpec, IconSource iconSource, BadgeBoxScope badgeBoxScope, ComposeFunction3 composeFunction3, int i, int i2) {
        super(2);
        this.variant = 1;
        this.$onClick = function0;
        this.style = modifier2;
        this.$duration = j;
        this.$icon = j2;
        this.value = colorSpec;
        this.textStyle = iconSource;
        this.width = badgeBoxScope;
        this.$label = composeFunction3;
        this.$$dirty1 = i;
        this.$$dirty2 = i2;
    }

    /**
     * Variant 2: textStyle holds the ScrollState, value holds the string, and width and $label
     * hold two ComposeFunction3 slots.
     */
    public TintRenderLambda(Function0 function0, ScrollState scrollState, Modifier2 modifier2, String str, long j, long j2, ComposeFunction3 composeFunction3, ComposeFunction3 composeFunction32, int i, int i2) {
        super(2);
        this.variant = 2;
        this.$onClick = function0;
        this.textStyle = scrollState;
        this.style = modifier2;
        this.value = str;
        this.$duration = j;
        this.$icon = j2;
        this.width = composeFunction3;
        this.$label = composeFunction32;
        this.$$dirty1 = i;
        this.$$dirty2 = i2;
    }

    /**
     * Variant 3: value holds FormOptions, textStyle a ColorSpec, width a ClickSpec and $label a
     * plain Function2.
     */
    public TintRenderLambda(Function0 function0, Modifier2 modifier2, FormOptions formOptions, ColorSpec colorSpec, long j, long j2, ClickSpec clickSpec, Function2 function2, int i, int i2) {
        super(2);
        this.variant = 3;
        this.$onClick = function0;
        this.style = modifier2;
        this.value = formOptions;
        this.textStyle = colorSpec;
        this.$duration = j;
        this.$icon = j2;
        this.width = clickSpec;
        this.$label = function2;
        this.$$dirty1 = i;
        this.$$dirty2 = i2;
    }

    public final void render(Composer composer, int i) {
        switch(this.variant) {
            case 0:
                // Each branch sends $$dirty1 through changedFlags with bit 0 set and passes
                // $$dirty2 unchanged as the last argument.
                CommentComposables.IconWithTitleAndSubtitle((Painter) this.$onClick, (String) this.value, this.style, (String) this.textStyle, (TextStyle) this.width, (TextStyle) this.$label, this.$duration, this.$icon, composer,
                        ComposeUtils.changedFlags(this.$$dirty1 | 0x1), this.$$dirty2);
                return;
            case 1:
                TabComponents.TabWithContent((Function0) this.$onClick, this.style, this.$duration, this.$icon, (ColorSpec) this.value, (IconSource) this.textStyle, (BadgeBoxScope) this.width, (ComposeFunction3) this.$label, composer,
                        ComposeUtils.changedFlags(this.$$dirty1 | 0x1), this.$$dirty2);
                return;
            case 2:
                // ScrollableSection receives the ScrollState second, ahead of the modifier, even
                // though the ScrollState is stored in textStyle.
                ArticleComposablesKt.ScrollableSection((Function0) this.$onClick, (ScrollState) this.textStyle, this.style, (String) this.value, this.$duration, this.$icon, (ComposeFunction3) this.width, (ComposeFunction3) this.$label, composer,
                        ComposeUtils.changedFlags(this.$$dirty1 | 0x1), this.$$dirty2);
                return;
            default:
                ItemRow.show((Function0) this.$onClick, this.style, (FormOptions) this.value, (ColorSpec) this.textStyle, this.$duration, this.$icon, (ClickSpec) this.width, (Function2) this.$label, composer,
                        ComposeUtils.changedFlags(this.$$dirty1 | 0x1), this.$$dirty2);
                return;
        }
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The four cases are identical; the variant matters only inside render.
        switch(this.variant) {
            case 0:
                render((Composer) p0, ((Number) p1).intValue());
                return Unit.INSTANCE;
            case 1:
                render((Composer) p0, ((Number) p1).intValue());
                return Unit.INSTANCE;
            case 2:
                render((Composer) p0, ((Number) p1).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) p0, ((Number) p1).intValue());
                return Unit.INSTANCE;
        }
    }
}
