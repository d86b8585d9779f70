package app.compose.lambdas;

import app.article2.AccountScreensKt;
import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;

import h5.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u6.AnnotatedText2;

/**
 * Replays LabeledText with the captured text, style, three long values and enabled flag.
 */
public final class StyledTextLambda extends LambdaBase implements Function2 {
    public final String text;
    public final AnnotatedText2 style;
    public final long start;
    public final long end;
    public final long offset;
    public final boolean enabled;
    public final int flags;

    public StyledTextLambda(String str, AnnotatedText2 annotatedText2, long j, long j2, long j3, boolean enabled, int i) {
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
        Composer composer = (h5.Composer) obj;
        ((Number) num).intValue();
        int size = ComposeUtils.updateChangedFlags(this.flags | 1);
        AccountScreensKt
                .LabeledText(text, style, start, end, offset, enabled, composer, size);
        return Unit.INSTANCE;
    }
}
