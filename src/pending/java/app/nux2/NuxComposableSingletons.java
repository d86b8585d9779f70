/*
 * Builds the composable field once, at class load, by passing WelcomeContent.NOT_NOW_BUTTON and a
 * fixed integer to t1.f_2.i1.
 */
package app.nux2;

public abstract class NuxComposableSingletons {
    public static final o5.a_2 composable;

    static {
        composable = t1.f_2.i1(WelcomeContent.NOT_NOW_BUTTON, false, 163223535);
        t1.f_2.i1(NuxLoginOptionsContent.genericSeparatorContent, false, -1179069752);
    }
}
