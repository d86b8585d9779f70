/*
 * Supplies the create-highlight sheet's small callbacks from one class, chosen by arity. Arities 0
 * and 2 navigate with a navigator built from the sheet, 1 returns the article id argument, 3
 * returns the sheet's submitted flag, and any other value returns the highlighted text argument.
 * readArgument throws IllegalStateException when the requested argument is absent, so those
 * arities need the key present before invoke runs.
 */
package app.screens;

import ai.zalvilix.wire.highlights.CreateHighlightBottomSheet;

import app.reading.ui.LambdaBase;

import fragments.ExpandableHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.callbacks3.FragmentNavigatorKt;

public final class HighlightSheetLambda extends LambdaBase implements Function0 {
    // Selects which action this lambda performs.
    public final int $arity;
    public final CreateHighlightBottomSheet $this_HighlightSheetContent;

    public HighlightSheetLambda(CreateHighlightBottomSheet createHighlightBottomSheet, int i) {
        super(0);
        this.$arity = i;
        this.$this_HighlightSheetContent = createHighlightBottomSheet;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CreateHighlightBottomSheet highlightSheetContent = this.$this_HighlightSheetContent;
        int i = this.$arity;
        switch (i) {
            case 0:
                // The inner switch tests the same arity, which is already 0 here, and both of its
                // branches make the same navigate(0, null) call.
                switch (i) {
                    case 0:
                        FragmentNavigatorKt.createNavigator(highlightSheetContent).navigate(0, null);
                        break;
                    default:
                        FragmentNavigatorKt.createNavigator(highlightSheetContent).navigate(0, null);
                        break;
                }
                return Unit.INSTANCE;
            case 1:
                return readArgument();
            case 2:
                switch (i) {
                    case 0:
                        FragmentNavigatorKt.createNavigator(highlightSheetContent).navigate(0, null);
                        break;
                    default:
                        FragmentNavigatorKt.createNavigator(highlightSheetContent).navigate(0, null);
                        break;
                }
                return Unit.INSTANCE;
            case 3:
                // Reads the sheet's submitted state and returns it boxed. A null state value would
                // throw when unboxed.
                return ((Boolean) highlightSheetContent.submitted.getValue()).booleanValue();
            default:
                return readArgument();
        }
    }

    /**
     * Arity 1 reads "article_id". Every other arity reads "highlighted_text", including 0, 2 and 3
     * if this method is called directly.
     */
    public final String readArgument() {
        ExpandableHostFragment sheet = this.$this_HighlightSheetContent;
        switch (this.$arity) {
            case 1:
                String args = sheet.requireArguments().getString("article_id");
                if (args != null) {
                    return args;
                }
                throw new IllegalStateException("Article ID required".toString());
            default:
                String args2 = sheet.requireArguments().getString("highlighted_text");
                if (args2 != null) {
                    return args2;
                }
                throw new IllegalStateException("Highlight text required".toString());
        }
    }
}
