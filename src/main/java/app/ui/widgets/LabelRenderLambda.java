/*
 * A Function2 that, given a Composer, calls ArticleComposablesKt.showLabeledText with the int, two
 * strings, long, boolean and Function0 captured in the constructor.
 */
package app.ui.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import app.ui2.ArticleComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelRenderLambda extends Lambda implements Function2 {
    public final long $duration;
    public final boolean $enabled;
    public final String $onClick;
    public final Function0 $style;
    public final int $text;
    public final String textStyle;
    /**
     * Despite its name, this field holds a flag word for the call, not a size.
     */
    public final int width;
    public final int height;

    public LabelRenderLambda(int i, String str, String str2, long j, boolean z, Function0 function0, int i2, int i3) {
        super(2);
        this.$text = i;
        this.textStyle = str;
        this.$onClick = str2;
        this.$duration = j;
        this.$enabled = z;
        this.$style = function0;
        this.width = i2;
        this.height = i3;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // width is the first flag word and is forwarded through updateChangedFlags with bit 0 set.
        // height is the second flag word and is passed as stored. Only the Composer is taken from
        // the arguments.
        ArticleComposablesKt.showLabeledText(this.$text, this.textStyle, this.$onClick, this.$duration, this.$enabled, this.$style, composer, RecomposeScopeImplKt.updateChangedFlags(this.width | 0x1), this.height);
        return Unit.INSTANCE;
    }
}
