/*
 * Holds one composable lambda over HighlightComposables.rowContent, built once when the class
 * loads.
 */
package app.screens;

import lambdas.ComposableLambda;

import app.commenteditor.ComposeUtils;

public abstract class ContentLambdaThree {
    public static final ComposableLambda lambda = ComposeUtils.composableLambdaInstance(HighlightComposables.rowContent, false, -1038479834);
}
