/*
 * Holds one composable lambda over HighlightComposables.closeButtonContent, built once when the
 * class loads.
 */
package app.screens;

import lambdas.ComposableLambda;

import app.commenteditor.ComposeUtils;

public abstract class ContentLambdaOne {
    public static final ComposableLambda lambda = ComposeUtils.composableLambdaInstance(HighlightComposables.closeButtonContent, false, 1129003622);
}
