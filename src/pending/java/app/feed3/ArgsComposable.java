/*
 * Captures the arguments of FeedSurveyKt.SurveyColumn so the call can be repeated later as a
 * two-argument lambda over a Composer. invoke forwards the stored modifier, brush, stroke width,
 * alpha and content, passes the stored changed flags with the low bit set through t1.f_2.S2, and
 * passes the default flags as stored.
 */
package app.feed3;

import h5.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArgsComposable extends dl.m_2 implements Function2 {
    public final s5.q_2 modifier;
    public final s5.b_2 brush;
    public final float strokeWidth;
    public final float alpha;
    public final Function2 content;
    public final int changedFlags;
    public final int defaultFlags;

    public ArgsComposable(s5.q_2 modifier, s5.b_2 brush, float f, float f2, Function2 function2, int i, int i2) {
        super(2);
        this.modifier = modifier;
        this.brush = brush;
        this.strokeWidth = f;
        this.alpha = f2;
        this.content = function2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        FeedSurveyKt.SurveyColumn(this.modifier, this.brush, this.strokeWidth, this.alpha, this.content, composer, t1.f_2.S2(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
