/*
 * Stores a string, an AnnotatedString, three long values, an enabled flag and a flag word. When
 * Compose invokes it with a Composer, it calls AccountScreensKt.LabeledText with all of them in
 * constructor order.
 */
package app.compose.lambdas;

import app.article2.AccountScreensKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.AnnotatedString;

public final class StyledTextLambda extends Lambda implements Function2 {
    public final String text;
    public final AnnotatedString style;
    public final long start;
    public final long end;
    public final long offset;
    public final boolean enabled;
    public final int flags;

    /**
     * The three long parameters are stored in order as start, end and offset, and reach
     * LabeledText in that same order.
     */
    public StyledTextLambda(String str, AnnotatedString annotatedText2, long j, long j2, long j3, boolean enabled, int i) {
        super(2);
        this.text = str;
        this.style = annotatedText2;
        this.start = j;
        this.end = j2;
        this.offset = j3;
        this.enabled = enabled;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object num) {
        // The first argument must be a Composer and the second a Number. The second's value is
        // read and not used.
        Composer composer = (Composer) obj;
        ((Number) num).intValue();
        // Despite its name, size holds the updated changed flags: the captured flags with bit 0
        // set, then passed through updateChangedFlags.
        int size = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AccountScreensKt
                .LabeledText(text, style, start, end, offset, enabled, composer, size);
        return Unit.INSTANCE;
    }
}
