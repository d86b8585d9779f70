/*
 * Wraps ReplyBannerStopComposable.INSTANCE once into a static value through t1.f_2.i1.
 */
package app.comments;

public abstract class ReplyBannerStyles {
    public static final o5.a_2 replyBannerStyles = t1.f_2.i1(ReplyBannerStopComposable.INSTANCE, false, 916690422);
}
