/*
 * Replays one of several single-callback composables with a captured Function0 and changed mask.
 * The arity chosen at construction picks the target: 1 calls GenericErrorMessage, 2
 * TrainingErrorRetry, 4 AccountCreatedContent and 6 ComposableRenderer.renderBorder, each given
 * the same callback. invoke always forwards to render. Arities 0, 3, 5, 7 and 8, and any value not
 * listed, reach render but draw nothing.
 */
package app.screens;

import app.article2.AccountScreensKt;

import app.reading.ui.ArticleComposablesKt;
import kotlin.jvm.internal.Lambda;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import render.ComposableRenderer;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class KindedComposable extends Lambda implements Function2 {
    public final int $$changed;
    public final Function0 $content;
    // Selects which composable this lambda renders.
    public final int $arity;

    /**
     * The parameters come as changed mask, then arity, then callback, which differs from the field
     * order. Swapping the two ints would select a different composable or none at all.
     */
    public KindedComposable(int i, int i2, Function0 function0) {
        super(2);
        this.$arity = i2;
        this.$content = function0;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // All ten branches do the same thing, and the arity only matters inside render.
        switch (this.$arity) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 2:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 3:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 4:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 5:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 6:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 7:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 8:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void render(Composer composer, int i) {
        switch (this.$arity) {
            case 1:
                // Each branch sets the lowest bit of the captured changed mask through
                // updateChangedFlags before handing it and $content to its target.
                app.feed.sections.ArticleComposablesKtKt.GenericErrorMessage(this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return;
            case 2:
                ArticleComposablesKt.TrainingErrorRetry(this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return;
            case 4:
                AccountScreensKt.AccountCreatedContent(this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return;
            case 6:
                ComposableRenderer.renderBorder(this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return;
        }
    }
}
