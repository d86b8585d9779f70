/*
 * Holds the edit-place sheet title body, wrapped once through t1.f_2.i1.
 */
package app.usercontent;

public abstract class ErrorIconLambda {
    public static final o5.a_2 errorIconLambda = t1.f_2.i1(ComposeSheetLambda.editPlaceSheetTitle, false, -635422544);
}
