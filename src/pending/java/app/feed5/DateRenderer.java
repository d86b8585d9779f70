/*
 * Re-invokes one of three date composables with a captured Date, modifier and two flag words,
 * chosen by an index fixed at construction. invoke casts the first argument to h5.m_2 and the
 * second to Number and hands them to renderContent. renderContent calls DateLabel for index 0,
 * JoinedDateRow for 1 and TimestampLabel for any other index.
 */
package app.feed5;

import app.commenteditor.ComposeUtils;
import app.compose.modifier.Modifier2;
import app.diffusion.JobItemKt;
import app.feed.sections.ArticleComposablesKt;
import app.reading.ui.LambdaBase;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes one of several date composables; the index selects which one.
 */
public final class DateRenderer extends LambdaBase implements Function2 {

    public final Date date;
    public final Modifier2 content;
    public final int flags;
    public final int extraFlags;
    public final int index;

    public DateRenderer(Date date0, Modifier2 content0, int flags0, int extraFlags0, int index) {
        // 2 is passed to LambdaBase, matching the two arguments of Function2.
        super(2);
        this.index = index;
        this.date = date0;
        this.content = content0;
        this.flags = flags0;
        this.extraFlags = extraFlags0;
    }

    @Override
    public final Object invoke(Object composer0, Object changed) {
        switch (index) {
            case 0:
            case 1:
            default: {
                renderContent((h5.m_2) composer0, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Calls the date composable selected by the index with the captured arguments.
     */
    public final void renderContent(h5.m_2 composer0, int changed) {
        int index1 = index;
        int extraFlags1 = extraFlags;
        Modifier2 content1 = content;
        Date date1 = date;
        int flags1 = flags;
        switch (index1) {
            case 0: {
                // As in each branch, the lowest bit of the captured flags is set before
                // ComposeUtils.updateChangedFlags, so flags 4 become 5; extraFlags and the date go
                // through unchanged.
                ArticleComposablesKt.DateLabel(date1, content1, composer0, ComposeUtils.updateChangedFlags(flags1 | 1), extraFlags1);
                return;
            }
            case 1: {
                ArticleComposablesKt.JoinedDateRow(date1, content1, composer0, ComposeUtils.updateChangedFlags(flags1 | 1), extraFlags1);
                return;
            }
            default: {
                JobItemKt.TimestampLabel(date1, content1, composer0, ComposeUtils.updateChangedFlags(flags1 | 1), extraFlags1);
                return;
            }
        }
    }
}
