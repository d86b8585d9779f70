/*
 * Composable bridge that draws a selectable text row from a label, a colour, an enabled state and
 * a click callback, all captured at construction.
 */
package app.reactions;

import app.reading.ui.LambdaBase;

import app.commenteditor.ComposeUtils;
import feed.ArticleComposablesKt;

import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextButtonContent extends LambdaBase implements Function2 {
    public final String label;
    public final long color;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public TextButtonContent(String str, long j, boolean enabled, Function0 function0, int i, int i2) {
        super(2);
        this.label = str;
        this.color = j;
        this.enabled = enabled;
        this.onClick = function0;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        ((Number) changed).intValue();
        int i = this.changedFlags;
        // The changed argument is unboxed but ignored. The captured changedFlags, with the lowest
        // bit set, go through updateChangedFlags, while defaultFlags passes through unchanged.
        ArticleComposablesKt.SelectableTextRow(label, color, enabled, onClick, composer, ComposeUtils.updateChangedFlags(i | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
