/*
 * Lets TintedIconButton run again with the arguments it was first called with. The constructor
 * captures the color, the string, the enabled flag, the click action, the modifier, the size, the
 * content and background colors, and the changed and default masks. invoke unboxes the composer
 * and flags, and render replays the call.
 */
package app.screens;

import app.article2.AccountScreensKt;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemContent extends Lambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int $arity;
    public final long $color;
    public final long $contentColor;
    public final long $backgroundColor;
    public final float $size;
    public final Object $subject;
    public final int $$changed;
    public final int $$default;
    public final boolean $enabled;
    public final Object $action;
    public final Modifier $modifier;

    /**
     * Always sets arity 0, the only value render acts on. The parameter order differs from the
     * field order, so j2 becomes the content color and j3 the background color.
     */
    public ItemContent(long j, String str, boolean z, Function0 function0, Modifier modifier, float f, long j2, long j3, int i, int i2) {
        super(2);
        this.$arity = 0;
        this.$color = j;
        this.$subject = str;
        this.$enabled = z;
        this.$action = function0;
        this.$modifier = modifier;
        this.$size = f;
        this.$contentColor = j2;
        this.$backgroundColor = j3;
        this.$$changed = i;
        this.$$default = i2;
    }

    public final void render(Composer composer, int i) {
        switch (this.$arity) {
            case 0:
                // Passes the captured changed mask with its lowest bit set through
                // updateChangedFlags. The default mask goes through untouched, so parameters that
                // were omitted keep their defaults.
                AccountScreensKt.TintedIconButton(this.$color, (String) this.$subject, this.$enabled, (Function0) this.$action, this.$modifier, this.$size, this.$contentColor, this.$backgroundColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$arity) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
