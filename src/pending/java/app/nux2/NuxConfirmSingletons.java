/*
 * At class load, wraps WelcomeContent.SKIP_BUTTON_ALT and NOT_NOW_BUTTON_ALT through t1.f_2.i1
 * into two shared fields, each with its own fixed integer.
 */
package app.nux2;

public abstract class NuxConfirmSingletons {
    public static final o5.a_2 composable;
    public static final o5.a_2 composableSecond;

    static {
        composable = t1.f_2.i1(WelcomeContent.SKIP_BUTTON_ALT, false, -40877585);
        composableSecond = t1.f_2.i1(WelcomeContent.NOT_NOW_BUTTON_ALT, false, 515659892);
    }
}
