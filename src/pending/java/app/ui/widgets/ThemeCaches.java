package app.ui.widgets;

import app.commenteditor.ComposeUtils;
import app.lambda.ComposableLambda;

/**
 * All three lambdas are built once, in source order, when the class is first initialized. The
 * first is built but never stored.
 */
public abstract class ThemeCaches {
    public static final ComposableLambda DefaultColors;
    public static final ComposableLambda DefaultTextStyle;

    static {
        // Result not kept.
        ComposeUtils.composableLambda(SingletonLambda.INSTANCE0, false, -221095439);
        DefaultTextStyle = ComposeUtils.composableLambda(SingletonLambda.INSTANCE1, false, -1720581627);
        DefaultColors = ComposeUtils.composableLambda(SingletonLambda.INSTANCE2, false, 481002693);
    }
}
