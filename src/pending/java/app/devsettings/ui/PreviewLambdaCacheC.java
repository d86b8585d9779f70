/*
 * Wraps LazyItemContent.INSTANCE once, at class initialization, by ComposeUtils.composableLambda
 * with a fixed key.
 */
package app.devsettings.ui;

import app.commenteditor.ComposeUtils;

import o5.ComposableLambda;

public abstract class PreviewLambdaCacheC {
    public static final ComposableLambda themeLambda = ComposeUtils.composableLambda(LazyItemContent.INSTANCE, false, 138264048);
}
