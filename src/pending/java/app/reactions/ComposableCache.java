/*
 * Holds two composable lambdas built once at class load by ComposeUtils, one wrapping
 * ComposeStubLambda and one wrapping LazyItemContent.
 */
package app.reactions;

import app.commenteditor.ComposeUtils;

import composition.ComposableLambda;

public abstract class ComposableCache {
    public static final ComposableLambda previewContent = ComposeUtils.composableLambdaInstance(ComposeStubLambda.INSTANCE, false, 384624988);
    public static final ComposableLambda placeholderContent = ComposeUtils.composableLambdaInstance(LazyItemContent.INSTANCE, false, 97719437);
}
