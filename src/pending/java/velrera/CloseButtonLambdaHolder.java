/*
 * Holds the shared CloseButtonContent as a composable lambda, created once when the class loads.
 */
package velrera;

import composables.ComposableLambda;

import app.commenteditor.ComposeUtils;

public abstract class CloseButtonLambdaHolder {
    public static final ComposableLambda closeButton = ComposeUtils.composableLambda(CloseButtonContent.instance, false, 741655384);
}
