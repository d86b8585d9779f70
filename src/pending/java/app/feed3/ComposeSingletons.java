/*
 * Wraps TrayLambda.TRAY_CONTENT once, in a static field at class load.
 */
package app.feed3;

public abstract class ComposeSingletons {
    public static final o5.a_2 defaultContent = t1.f_2.i1(TrayLambda.TRAY_CONTENT, false, -963636667);

    static {
        t1.f_2.i1(TrayLambda.NUX_CONTENT, false, -224727178);
    }
}
