/*
 * Holds the add-image sheet title body, wrapped once through t1.f_2.i1.
 */
package app.usercontent;

public abstract class AddImageSheetLambdas {
    public static final o5.a_2 addImageSheetLambda = t1.f_2.i1(ComposeSheetLambda.addImageSheetTitle, false, 261130998);
}
