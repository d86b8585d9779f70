/*
 * Builds one shared value from FeedDelegate.primaryContent at class load; ComposableContentLambda
 * variant 0 passes it on.
 */
package app.ui.compose2;

public abstract class PrimaryLambdaHolder {
    public static final o5.a_2 lambda = t1.f_2.i1(FeedDelegate.primaryContent, false, -439450648);
}
