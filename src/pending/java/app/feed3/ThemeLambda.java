/*
 * Composable body for an empty feed. With $id 0 it draws the empty-state content for the view
 * model and action directly. With any other $id it draws a social action button whose content is a
 * new ThemeLambda with $id 0. The nesting goes only one level, since the inner lambda always takes
 * the direct branch.
 */
package app.feed3;

import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;
import app.reading.ui.ReadingComposablesKt;
import app.ui.theme.SocialActionButton;
import h5.m_2;
import h5.y_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeDefaults;
import runtime.CompositionLocalKey;

public final class ThemeLambda extends LambdaBase implements Function2 {
    public final int $id;
    public final EmptyFeedViewModel $content;
    public final Action $action;

    public ThemeLambda(EmptyFeedViewModel emptyFeedViewModel, Action action, int i6) {
        super(2);
        this.$id = i6;
        this.$content = emptyFeedViewModel;
        this.$action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void invoke(m_2 composer, int i6) {
        switch (this.$id) {
            case 0: {
                // Nothing changed and the composer may skip this group
                if ((i6 & 11) == 2) {
                    // Reached only when i6 & 11 equals 2, as for an i6 of 2 or 6; an i6 of 0 or 3
                    // always renders.
                    y_2 composerImpl = (y_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.U();
                        return;
                    }
                }
                CompositionLocalKey compositionLocalKey = ComposeDefaults.DEFAULT_KEY;
                // Passes 0 as its flags rather than deriving them from i6.
                ReadingComposablesKt.EmptyStateContent(this.$content, this.$action, composer, 0);
                return;
            }
            default: {
                if ((i6 & 11) == 2) {
                    y_2 composerImpl = (y_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.U();
                        return;
                    }
                }
                CompositionLocalKey compositionLocalKey = ComposeDefaults.DEFAULT_KEY;
                // The inner lambda shares $content and $action, so both renderings use the same
                // view model and callback; the numeric arguments are passed as they stand.
                SocialActionButton.SocialActionButton(false, null, false, ComposeUtils.composableLambda(composer, -1345566153, new ThemeLambda(this.$content, this.$action, 0)), composer, 3072, 7);
                return;
            }
        }
    }
}
