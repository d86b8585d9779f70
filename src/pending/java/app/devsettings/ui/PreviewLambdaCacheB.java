/*
 * Holds the settings and share icon lambdas, each wrapped once at class initialization by
 * ComposeUtils.composableLambda with a fixed key.
 */
package app.devsettings.ui;

import app.commenteditor.ComposeUtils;

import o5.ComposableLambda;

public abstract class PreviewLambdaCacheB {
    public static final ComposableLambda iconLambda = ComposeUtils.composableLambda(PreviewContentLambda.instanceC, false, -2134415632);
    public static final ComposableLambda iconLambdaB = ComposeUtils.composableLambda(PreviewContentLambda.instanceD, false, 7023051);
}
