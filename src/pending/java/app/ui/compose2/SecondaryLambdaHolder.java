/*
 * Builds one shared value from FeedDelegate.secondaryContent once, at class load.
 */
package app.ui.compose2;

public abstract class SecondaryLambdaHolder {
    public static final o5.a_2 lambda = t1.f_2.i1(FeedDelegate.secondaryContent, false, -233243725);
}
