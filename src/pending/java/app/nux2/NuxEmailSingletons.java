/*
 * Holds one shared value built at class load from NuxLoginOptionsContent.emailOptionContent
 * through t1.f_2.i1.
 */
package app.nux2;

public abstract class NuxEmailSingletons {
    public static final o5.a_2 composable;

    static {
        composable = t1.f_2.i1(NuxLoginOptionsContent.emailOptionContent, false, -912547173);
    }
}
