/*
 * Holds one static value, built once at class load from DividerItem.INSTANCE.
 */
package app.feed.subscription;

public abstract class ThemeStateHolder {
    public static final o5.a_2 themeState = t1.f_2.i1(DividerItem.INSTANCE, false, 1316993140);
}
