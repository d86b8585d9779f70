/*
 * At class load, wraps WelcomeContent.LOGO_COLUMN and SKIP_BUTTON through t1.f_2.i1 into
 * composable and composableSecond.
 */
package app.nux2;

public abstract class NuxInterestsSingletons {
    public static final o5.a_2 composable;
    public static final o5.a_2 composableSecond;

    static {
        composable = t1.f_2.i1(WelcomeContent.LOGO_COLUMN, false, 1414859504);
        composableSecond = t1.f_2.i1(WelcomeContent.SKIP_BUTTON, false, -878704778);
    }
}
