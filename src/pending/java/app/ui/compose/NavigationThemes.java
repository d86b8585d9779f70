package app.ui.compose;

import app.commenteditor.ComposeUtils;

import lambdas.ComposableContent;

/**
 * These contents are built once in the static initializer and shared by every caller.
 */
public abstract class NavigationThemes {

    public static final ComposableContent lightStyle;

    public static final ComposableContent darkStyle;

    public static final ComposableContent iconStyle;

    static {
        NoOpContent noOp = NoOpContent.NO_OP;
        // Each wrapper gets its own fixed integer key, and false is passed for all three.
        lightStyle = ComposeUtils.composableLambda(noOp, false, 1485523511);
        darkStyle = ComposeUtils.composableLambda(NoOpContent.NO_OP_SLOT, false, -1634094659);
        iconStyle = ComposeUtils.composableLambda(NavigateBackIconLambda.instance, false, 1539670956);
    }
}
