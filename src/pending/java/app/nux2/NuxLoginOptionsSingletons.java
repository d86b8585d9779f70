/*
 * Holds one shared value made at class load by passing NuxLoginOptionsContent.textInputContent to
 * t1.f_2.i1.
 */
package app.nux2;

public abstract class NuxLoginOptionsSingletons {
    public static final o5.a_2 composable;

    static {
        composable = t1.f_2.i1(NuxLoginOptionsContent.textInputContent, false, -945642110);
    }
}
