/*
 * At class load, wraps WelcomeContent.LOGO_COLUMN_ALT through t1.f_2.i1 into composable.
 */
package app.nux2;

public abstract class NuxPhoneSingletons {
    public static final o5.a_2 composable;

    static {
        composable = t1.f_2.i1(WelcomeContent.LOGO_COLUMN_ALT, false, 1660362702);
        t1.f_2.i1(NuxLoginOptionsContent.defaultContent, false, 1993692521);
    }
}
