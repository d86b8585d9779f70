/*
 * Replays a text composable with a captured string, float, Modifier2 and two ints. Variant 0 calls
 * ArticleComposablesKt.Caption and variant 1 calls TextBadge. invoke unboxes its int and calls
 * render, which passes the stored flags with bit 0 set rather than that int.
 */
package app.feed.article;

import app.reading.ui.LambdaBase;

import app.ui2.ArticleComposablesKt;

import app.commenteditor.ComposeUtils;

import app.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.modifier.Modifier2;

public final class LabelTextLambda extends LambdaBase implements Function2 {
    public final int variant;
    public final String text;
    public final float size;
    public final Modifier2 style;
    public final int flags;
    public final int bits;

    /**
     * The two constructors differ only in where the float and the Modifier2 sit in the parameter
     * list. That order, not the values, decides whether render calls Caption or TextBadge.
     */
    public LabelTextLambda(String text, Modifier2 style, float size, int i, int i2) {
        super(2);
        this.variant = 0;
        this.text = text;
        this.style = style;
        this.size = size;
        this.flags = i;
        this.bits = i2;
    }

    public LabelTextLambda(String text, float size, Modifier2 style, int i, int i2) {
        super(2);
        this.variant = 1;
        this.text = text;
        this.size = size;
        this.style = style;
        this.flags = i;
        this.bits = i2;
    }

    public final void render(Composer composer, int changed) {
        switch (this.variant) {
            case 0:
                String fontFamily = this.text;
                Modifier2 textStyle = this.style;
                // Both callees take the float first and the string last, which is the reverse of
                // the field order, so the values are read into locals and passed in that order.
                ArticleComposablesKt.Caption(this.size, ComposeUtils.updateChangedFlags(this.flags | 1), this.bits, composer, textStyle, fontFamily);
                return;
            default:
                String fontFamily2 = this.text;
                float lineHeight = this.size;
                Modifier2 textStyle2 = this.style;
                ArticleComposablesKt.TextBadge(lineHeight, ComposeUtils.updateChangedFlags(this.flags | 1), this.bits, composer, textStyle2, fontFamily2);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        int i = this.variant;
        Composer composer2 = (Composer) composer;
        switch (i) {
            case 0:
                render(composer2, ((Number) obj).intValue());
                return Unit.INSTANCE;
            default:
                render(composer2, ((Number) obj).intValue());
                return Unit.INSTANCE;
        }
    }
}
