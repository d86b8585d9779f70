/*
 * Builds one shared composable lambda around NotNowButton.instance, once, at class initialization,
 * under key -1540338607.
 */
package app.feed2;

import app.commenteditor.ComposeUtils;

public abstract class ComposeCache {
    public static final o5.a_2 contentLambda;

    static {
        contentLambda = ComposeUtils.composableLambdaInstance(NotNowButton.instance, false, -1540338607);
    }
}
