/*
 * A Function2 that calls ComposeUtils.painterItem with the captured Painter, string, two longs,
 * boolean and Function0, plus two flag words.
 */
package app.ui.widgets;

import app.commenteditor.ComposeUtils;
import app.graphics.Painter;
import app.reading.ui.LambdaBase;
import app.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableRenderLambda extends LambdaBase implements Function2 {
    public final long $duration;
    public final boolean $enabled;
    public final Function0 $icon;
    /**
     * Despite its name, this field holds the Painter, which painterItem receives first.
     */
    public final Painter $onClick;
    public final long style;
    public final String value;
    public final int width;
    public final int height;

    public ClickableRenderLambda(Painter painter, String str, long j, long j2, boolean z, Function0 function0, int i, int i2) {
        super(2);
        this.$onClick = painter;
        this.value = str;
        this.$duration = j;
        this.style = j2;
        this.$enabled = z;
        this.$icon = function0;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The flags forwarded are the stored ones: width goes through ComposeUtils.changedFlags
        // with bit 0 set, and height is passed unchanged as the last argument.
        ComposeUtils.painterItem(this.$onClick, this.value, this.$duration, this.style, this.$enabled, this.$icon, composer, ComposeUtils.changedFlags(this.width | 0x1), this.height);
        return Unit.INSTANCE;
    }
}
