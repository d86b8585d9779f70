package app.callbacks3;

import app.commenteditor.ComposeUtils;

import lambdas.ComposableLambda;

/**
 * Wraps NoOpComposable.INSTANCE once, when this class is first loaded; shared by all callers.
 */
public abstract class NoOpComposableHolder {
    public static final ComposableLambda content;

    static {
        NoOpComposable noOpComposable = NoOpComposable.INSTANCE;
        content = ComposeUtils.composableLambdaInstance(noOpComposable, false, 1136557934);
    }
}
