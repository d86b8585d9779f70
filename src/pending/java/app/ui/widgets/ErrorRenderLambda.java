/*
 * A Function2 that forwards a captured string, boolean, two longs and Function0 to o_2.D, together
 * with the Composer and two flag words.
 */
package app.ui.widgets;

import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;
import app.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorRenderLambda extends LambdaBase implements Function2 {
    public final long style;
    public final Function0 textStyle;
    public final long value;
    public final String width;
    public final boolean $enabled;
    public final int $$dirty1;
    public final int $$dirty2;

    public ErrorRenderLambda(String str, boolean z, long j, long j2, Function0 function0, int i, int i2) {
        super(2);
        this.width = str;
        this.$enabled = z;
        this.value = j;
        this.style = j2;
        this.textStyle = function0;
        this.$$dirty1 = i;
        this.$$dirty2 = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The field names do not follow the argument order. width supplies the string, value and
        // style supply the two longs, and textStyle supplies the Function0. $$dirty1 gets bit 0
        // set before changedFlags.
        io.ktor.utils.io.o_2.D(this.width, this.$enabled, this.value, this.style, this.textStyle, composer, ComposeUtils.changedFlags(this.$$dirty1 | 0x1), this.$$dirty2);
        return Unit.INSTANCE;
    }
}
