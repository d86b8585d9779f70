/*
 * Re-invokes one of five content composables with a captured modifier, content block and two flag
 * words, choosing the composable by an index fixed at construction. invoke casts its two arguments
 * to a Composer and a Number and passes them to renderContent. renderContent calls ContentColumn
 * for index 0, borderedBox for 1, contentContainer for 2, contentLayout for 3, and e on
 * androidx.compose.ui.layout.a_2 for any other index.
 */
package app.feed5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.compose.renderer.ComposableRenderer;
import app.feed.sections.ArticleComposablesKt;
import kotlin.jvm.internal.Lambda;
import app.ui3.CommentComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes one of several composables taking a modifier and a content block;
 * the index selects which one.
 */
public final class ContentRenderer extends Lambda implements Function2 {

    public final Modifier content;
    public final Function2 block;
    public final int flags;
    /**
     * Passed through as the last argument of the chosen composable without modification.
     */
    public final int extraFlags;
    public final int index;

    /**
     * Arity 2 goes to Lambda to match Function2; all captured values are final, so each call
     * repeats the same arguments.
     */
    public ContentRenderer(Modifier content, Function2 block, int flags, int extraFlags, int index) {
        super(2);
        this.index = index;
        this.content = content;
        this.block = block;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer0, Object changed) {
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
            default: {
                // A changed argument that is not a Number throws ClassCastException.
                renderContent((Composer) composer0, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Calls the composable selected by the index with the captured arguments.
     */
    public final void renderContent(Composer composer0, int changed) {
        int index1 = index;
        Function2 block1 = block;
        Modifier content1 = content;
        int extraFlags1 = extraFlags;
        int flags1 = flags;
        switch (index1) {
            case 0: {
                // Every branch sets the lowest bit of the captured flags before passing them
                // through updateChangedFlags, so flags 6 become 7; extraFlags is passed unchanged.
                ArticleComposablesKt.ContentColumn(content1, block1, composer0, RecomposeScopeImplKt.updateChangedFlags(flags1 | 1), extraFlags1);
                return;
            }
            case 1: {
                CommentComposables.borderedBox(content1, block1, composer0, RecomposeScopeImplKt.updateChangedFlags(flags1 | 1), extraFlags1);
                return;
            }
            case 2: {
                ComposableRenderer.contentContainer(content1, block1, composer0, RecomposeScopeImplKt.updateChangedFlags(flags1 | 1), extraFlags1);
                return;
            }
            case 3: {
                ComposableRenderer.contentLayout(content1, block1, composer0, RecomposeScopeImplKt.updateChangedFlags(flags1 | 1), extraFlags1);
                return;
            }
            default: {
                androidx.compose.ui.layout.a_2.e(content1, block1, composer0, RecomposeScopeImplKt.updateChangedFlags(flags1 | 1), extraFlags1);
                return;
            }
        }
    }
}
