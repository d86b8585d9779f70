package app.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Static, so the lambda wrapper is built once and reused by every caller.
 */
public abstract class ThemeHolder {

    /** Composable lambda that draws the close icon. */
    public static final ComposableLambda themeState = ComposableLambdaKt.composableLambdaInstance(1197320168, false, CloseButtonContent.INSTANCE);

}
