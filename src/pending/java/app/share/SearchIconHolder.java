/*
 * Builds once, at class load, a ComposableLambda that wraps the shared SearchIconContent instance.
 */
package app.share;

import composable.ComposableLambda;
import app.commenteditor.ComposeUtils;

public abstract class SearchIconHolder {
    public static final ComposableLambda SearchIconState = ComposeUtils.lambdaOf(SearchIconContent.INSTANCE, false, -1572808715);
}
