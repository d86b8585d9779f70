/*
 * Holds the url placeholder text and the close icon bodies; StatusLineContent uses the close icon
 * for its button.
 */
package app.usercontent;

public abstract class SheetLambdas {
    public static final o5.a_2 sheetLambda = t1.f_2.i1(ComposeSheetLambda.urlPlaceholder, false, 2084470527);
    public static final o5.a_2 sheetIconLambda = t1.f_2.i1(ComposeSheetLambda.closeIcon, false, 425857954);
}
