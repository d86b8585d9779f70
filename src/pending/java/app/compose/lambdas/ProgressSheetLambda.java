/*
 * Composable bodies for a ReadingLevelProgressSheet, chosen by mode. Mode 0 shows reading results
 * from the sheet's view model, and any other mode draws a button whose content is
 * TransitionSpecs.defaultSpec. invoke unboxes the flags and defers to render. Both branches redraw
 * unless the flags masked with 11 equal 2 and the composer is skipping.
 */
package app.compose.lambdas;

import ai.zalvilix.wire.gamestats.ReadingLevelProgressSheet;

import app.callbacks3.FunctionReferenceAdapter;

import compose.ComposeDefaults;
import compose.Composer;
import compose.ComposerImpl;
import compose.CompositionLocalKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.ui.content.ButtonComponents;

import reading.ArticleComposablesKt;

import ui.ModifierCompanion;

public final class ProgressSheetLambda extends Lambda implements Function2 {
    public final int mode;
    public final ReadingLevelProgressSheet sheet;

    public ProgressSheetLambda(ReadingLevelProgressSheet sheet, int mode) {
        super(2);
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        this.render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int changed) {

        int mode = this.mode;
        ReadingLevelProgressSheet sheet = this.sheet;

        switch(mode) {
            case 0:
                if ((changed & 11) != 2 || !((ComposerImpl) composer).skipping()) {
                    CompositionLocalKey defaultKey = ComposeDefaults.defaultKey;
                    // Reads the view model's value twice, once for readingStats and once for
                    // updateMessage, and passes a FunctionReferenceAdapter bound to the sheet. The
                    // modifier is built from ModifierCompanion.instance through two a_2 calls.
                    ArticleComposablesKt.showReadingResults(((ReadingGameViewModel) sheet.viewModel.getValue()).readingStats,
                            ((ReadingGameViewModel) sheet.viewModel.getValue()).updateMessage, new FunctionReferenceAdapter(8, sheet),
                            androidx.compose.foundation.layout.a_2.v(androidx.compose.foundation.layout.a_2.t(ModifierCompanion.instance,
                            24, 0.0F, 2), 0.0F, 0.0F, 0.0F, 16, 7), composer, 3072, 0);
                    return;
                }

                ((ComposerImpl) composer).skipToGroupEnd();
                return;
            default:
                if ((changed & 11) != 2 || !((ComposerImpl) composer).skipping()) {
                    CompositionLocalKey defaultKey = ComposeDefaults.defaultKey;
                    // ReadingSheetInitializer(sheet, 0) is the button's first argument, and the
                    // shared close-icon lambda fills the content slot.
                    ButtonComponents.button(new ReadingSheetInitializer(sheet, 0), null, false, null, TransitionSpecs.defaultSpec, composer, 24576, 14);
                    return;
                }

                ((ComposerImpl) composer).skipToGroupEnd();
                return;
        }
    }
}
