/*
 * Wraps two shared VelreRaFooterLambda instances, named divider and backButton, as composable
 * lambdas created once at class load.
 */
package velrera;

import composables.ComposableLambda;

import app.commenteditor.ComposeUtils;

public abstract class VelreRaLambdas {
    public static final ComposableLambda divider = ComposeUtils.composableLambda(VelreRaFooterLambda.dividerInstance, false, -1880646412);
    public static final ComposableLambda backButton = ComposeUtils.composableLambda(VelreRaFooterLambda.backButtonInstance, false, 1519867629);
}
