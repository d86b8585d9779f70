package app.threads.avatar;

import app.commenteditor.ComposeUtils;

import lambdas.ComposableLambda;

public abstract class ThreadManagerCache {
    /**
     * Built once when the class loads and then shared; the integer is a fixed key that should stay
     * unchanged.
     */
    public static final ComposableLambda lightStyle = ComposeUtils.composableLambdaInstance(CreateGroupNameLambda.INSTANCE, false, -4844577);
}
