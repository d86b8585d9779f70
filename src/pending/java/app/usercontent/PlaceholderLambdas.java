/*
 * Holds three sheet bodies, each wrapped once: the add-images text, the add-another-image text and
 * the error row.
 */
package app.usercontent;

public abstract class PlaceholderLambdas {
    public static final o5.a_2 placeholderLambda = t1.f_2.i1(ComposeSheetLambda.addImages, false, -998442420);
    public static final o5.a_2 placeholderActionLambda = t1.f_2.i1(ComposeSheetLambda.addAnotherImage, false, -1530721603);
    public static final o5.a_2 placeholderIconLambda = t1.f_2.i1(ComposeSheetLambda.errorRow, false, -749816961);
}
