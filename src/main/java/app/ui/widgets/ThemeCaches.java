/*
 * Creates three untracked ComposableLambda instances from SingletonLambda.INSTANCE0 to INSTANCE2
 * during class initialisation, each with its own key. The second and third stay available as
 * DefaultTextStyle and DefaultColors.
 */
package app.ui.widgets;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ThemeCaches {
    public static final ComposableLambda DefaultColors;
    public static final ComposableLambda DefaultTextStyle;

    static {
        // Result not kept.
        ComposableLambdaKt.composableLambdaInstance(-221095439, false, SingletonLambda.INSTANCE0);
        DefaultTextStyle = ComposableLambdaKt.composableLambdaInstance(-1720581627, false, SingletonLambda.INSTANCE1);
        DefaultColors = ComposableLambdaKt.composableLambdaInstance(481002693, false, SingletonLambda.INSTANCE2);
    }
}
