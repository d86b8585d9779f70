/*
 * Captures every argument of ProfileComposerCache.SectionButton so the same call can be replayed
 * as a Compose lambda over a composer and flags. Each invoke makes one call with the stored
 * checked state, callbacks, modifier, color, painter, size and text.
 */
package app.devsettings.ui;

import app.article2.ProfileComposerCache;
import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;

import h5.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l4.ImageSource;

import s5.Modifier2;

public final class ButtonSectionContent extends LambdaBase implements Function2<Composer, Integer, Unit> {

    public final String text;

    /**
     * Stored flags for the replayed call; invoke sets their lowest bit before passing them through
     * updateChangedFlags, so for example 6 is sent as 7 before the update.
     */
    public final int changed;

    public final int defaults;

    public final boolean checked;

    public final Function1<? super Boolean, Unit> onCheckedChange;

    public final Function0<Unit> onClick;

    public final Modifier2 modifier;

    public final long color;

    public final ImageSource painter;

    public final float size;

    public ButtonSectionContent(boolean z, Function1<? super Boolean, Unit> function1, Function0<Unit> function0, Modifier2 modifier2, long j, ImageSource painter, float f, String str, int i, int i2) {
        super(2);
        this.checked = z;
        this.onCheckedChange = function1;
        this.onClick = function0;
        this.modifier = modifier2;
        this.color = j;
        this.painter = painter;
        this.size = f;
        this.text = str;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        // The incoming flags are unboxed but not used; only the stored flags reach SectionButton.
        num.intValue();
        ProfileComposerCache.SectionButton(this.checked, this.onCheckedChange, this.onClick, this.modifier, this.color, this.painter, this.size, this.text, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
