/*
 * Composable body for a highlight card or a chart entry row, with $id fixed by whichever of three
 * constructors built it: 0 from the Highlight constructor, 1 from the ChartEntry-and-String one, 2
 * from the ChartEntry-and-EntryDetail one. The fields are shared across variants, so $highlight
 * and $isAuthor are typed Object and hold different types per constructor; the typed invoke casts
 * them back to match its $id. The two-argument invoke unboxes the int and delegates, and that int
 * is then unused.
 */
package app.feed3;

import ai.zalvilix.wire.models.Highlight;
import app.chart.ChartComposablesKt;
import app.chart.ChartEntry;
import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;
import article.ArticleComposablesKt;
import entries.EntryDetail;
import h5.m_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import modifier.Modifier2;
import render.ComposableRenderer;

public final class HighlightActionLambda extends LambdaBase implements Function2 {
    public final int $id;
    public final Object $highlight;
    public final int $upButtonLabel;
    public final boolean $onOpenNotifications;
    public final Function1 $onOpenSettings;
    public final Object $isAuthor;
    public final Modifier2 $isBlocked;
    public final int $upButtonLabelColor;
    public final int $onOpenFeedbackComments;
    public final int $viewerVote;

    /**
     * Sets $id to 0; the second Function1 goes into $isAuthor, and invoke later casts it back to
     * Function1.
     */
    public HighlightActionLambda(Highlight highlight, int i6, boolean z5, Function1 function1, Function1 function12, Modifier2 modifier2, int i7, int i8, int i9) {
        super(2);
        this.$id = 0;
        this.$highlight = highlight;
        this.$upButtonLabel = i6;
        this.$onOpenNotifications = z5;
        this.$onOpenSettings = function1;
        this.$isAuthor = function12;
        this.$isBlocked = modifier2;
        this.$upButtonLabelColor = i7;
        this.$onOpenFeedbackComments = i8;
        this.$viewerVote = i9;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void invoke(m_2 composer, int i6) {
        switch (this.$id) {
            case 0:
                // $onOpenFeedbackComments is the value ORed with 1 before updateChangedFlags, for
                // example 8 becomes 9; $viewerVote is passed last as is in all three branches.
                ArticleComposablesKt.HighlightCard((Highlight) this.$highlight, this.$upButtonLabel, this.$onOpenNotifications, this.$onOpenSettings, (Function1) this.$isAuthor, this.$isBlocked, this.$upButtonLabelColor, composer, ComposeUtils.updateChangedFlags(this.$onOpenFeedbackComments | 1), this.$viewerVote);
                return;
            case 1:
                // Passes the int $upButtonLabel before the boolean $onOpenNotifications; the
                // default branch passes them the other way round.
                ChartComposablesKt.EntryRow((ChartEntry) this.$highlight, (String) this.$isAuthor, this.$isBlocked, this.$onOpenSettings, this.$upButtonLabel, this.$onOpenNotifications, this.$upButtonLabelColor, composer, ComposeUtils.updateChangedFlags(this.$onOpenFeedbackComments | 1), this.$viewerVote);
                return;
            default:
                ComposableRenderer.renderEntry((ChartEntry) this.$highlight, (EntryDetail) this.$isAuthor, this.$isBlocked, this.$onOpenSettings, this.$onOpenNotifications, this.$upButtonLabel, this.$upButtonLabelColor, composer, ComposeUtils.updateChangedFlags(this.$onOpenFeedbackComments | 1), this.$viewerVote);
                return;
        }
    }

    /**
     * Sets $id to 1, storing the String in $isAuthor.
     */
    public HighlightActionLambda(ChartEntry chartEntry, String str, Modifier2 modifier2, Function1 function1, int i6, boolean z5, int i7, int i8, int i9) {
        super(2);
        this.$id = 1;
        this.$highlight = chartEntry;
        this.$isAuthor = str;
        this.$isBlocked = modifier2;
        this.$onOpenSettings = function1;
        this.$upButtonLabel = i6;
        this.$onOpenNotifications = z5;
        this.$upButtonLabelColor = i7;
        this.$onOpenFeedbackComments = i8;
        this.$viewerVote = i9;
    }

    /**
     * Sets $id to 2 and stores the EntryDetail in $isAuthor; here the boolean comes before the
     * int, the reverse of the constructor above.
     */
    public HighlightActionLambda(ChartEntry chartEntry, EntryDetail entryDetail, Modifier2 modifier2, Function1 function1, boolean z5, int i6, int i7, int i8, int i9) {
        super(2);
        this.$id = 2;
        this.$highlight = chartEntry;
        this.$isAuthor = entryDetail;
        this.$isBlocked = modifier2;
        this.$onOpenSettings = function1;
        this.$onOpenNotifications = z5;
        this.$upButtonLabel = i6;
        this.$upButtonLabelColor = i7;
        this.$onOpenFeedbackComments = i8;
        this.$viewerVote = i9;
    }
}
