package app.compose;

import app.commenteditor.ComposeUtils;

/**
 * Static, so the lambda wrapper is built once and reused by every caller.
 */
public abstract class ThemeHolder {

    /** Composable lambda that draws the close icon. */
    public static final o5.a_2 themeState = ComposeUtils.composableLambda(CloseButtonContent.INSTANCE, false, 1197320168);

}
