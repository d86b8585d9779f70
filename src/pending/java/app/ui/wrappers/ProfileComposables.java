package app.ui.wrappers;

public abstract class ProfileComposables {
    /**
     * Built once, when the class is loaded, from EmailPlaceholderComposable.INSTANCE.
     */
    public static final o5.a_2 INSTANCE = t1.f_2.i1(EmailPlaceholderComposable.INSTANCE, false, -298868951);
}
