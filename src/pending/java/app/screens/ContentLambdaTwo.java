/*
 * Holds one composable lambda over HighlightComposables.spacerContent, built once when the class
 * loads.
 */
package app.screens;

import lambdas.ComposableLambda;

import app.commenteditor.ComposeUtils;

public abstract class ContentLambdaTwo {
    public static final ComposableLambda lambda = ComposeUtils.composableLambdaInstance(HighlightComposables.spacerContent, false, -1243580244);
}
