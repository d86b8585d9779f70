/*
 * Holds composable lambda instances for LinksItemContent's headerItem and nuxItem, each created
 * once under a fixed key.
 */
package app.feed4;

import app.commenteditor.ComposeUtils;
import app.lambdas.ComposableLambda;

public abstract class FeedSearchIcons {
   public static final ComposableLambda searchIcon = ComposeUtils.composableLambdaInstance(LinksItemContent.headerItem, false, -2141383867);
   public static final ComposableLambda searchIconAlt = ComposeUtils.composableLambdaInstance(LinksItemContent.nuxItem, false, -34259076);
}
