/*
 * Replays a call to AccountScreensKt.ArticleVoteSummary each time this two-argument lambda is
 * invoked. The call takes three captured long values, a modifier and two flag ints, and the int
 * argument passed in is ignored.
 */
package app.comments;

import app.article2.AccountScreensKt;
import app.commenteditor.ComposeUtils;
import app.modifiers.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.reading.ui.LambdaBase;

public final class ContentLambda extends LambdaBase implements Function2 {

    public final long width;
    public final long height;
    public final long duration;
    public final Modifier2 style;
    public final int paddingStart;
    public final int changedFlags;

    public ContentLambda(long width, long height, long duration, Modifier2 style, int paddingStart, int changedFlags) {
        super(2);
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.style = style;
        this.paddingStart = paddingStart;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h5.m_2 composer = (h5.m_2) obj;
        ((Number) obj2).intValue();
        AccountScreensKt.ArticleVoteSummary(
                this.width, this.height, this.duration, this.style,
                composer, ComposeUtils.updateChangedFlags(this.paddingStart | 1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
