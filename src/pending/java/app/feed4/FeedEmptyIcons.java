/*
 * Wraps the find-friends and search icon renderers in composable lambda instances, each built once
 * under a fixed key.
 */
package app.feed4;

import app.commenteditor.ComposeUtils;
import app.lambdas.ComposableLambda;

public abstract class FeedEmptyIcons {
   public static final ComposableLambda emptyIcon = ComposeUtils.composableLambdaInstance(FeedIconRenderer.FIND_FRIENDS, false, 1733929216);
   public static final ComposableLambda emptyIconAlt = ComposeUtils.composableLambdaInstance(FeedIconRenderer.SEARCH, false, -179555589);
}
