/*
 * Holds two shared composable lambdas that wrap the EmptyStateContent ITEM and EMPTY_STATE bodies,
 * each built once with its own fixed key.
 */
package app.notifications2;

import app.commenteditor.ComposeUtils;

import compose.ComposableLambda;

public abstract class ComposeStyles {
    public static final ComposableLambda surfaceStyle = ComposeUtils.composableLambda(EmptyStateContent.ITEM, false, 1128113538);
    public static final ComposableLambda contentStyle = ComposeUtils.composableLambda(EmptyStateContent.EMPTY_STATE, false, 1684525442);
}
