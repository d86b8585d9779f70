/*
 * Holds the label and server address lambdas, each wrapped once at class initialization by
 * ComposeUtils.composableLambda with a fixed key.
 */
package app.devsettings.ui;

import app.commenteditor.ComposeUtils;

import o5.ComposableLambda;

public abstract class PreviewLambdaCache {
    public static final ComposableLambda apiServerLambda = ComposeUtils.composableLambda(PreviewContentLambda.instance, false, 1933541799);
    public static final ComposableLambda apiServerLambdaB = ComposeUtils.composableLambda(PreviewContentLambda.instanceB, false, -1543530136);
}
