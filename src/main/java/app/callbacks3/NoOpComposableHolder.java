/*
 * Holds one shared composable lambda, built once at class load, that wraps the empty
 * NoOpComposable body under a fixed key.
 */
package app.callbacks3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class NoOpComposableHolder {
    public static final ComposableLambda content;

    static {
        NoOpComposable noOpComposable = NoOpComposable.INSTANCE;
        content = ComposableLambdaKt.composableLambdaInstance(1136557934, false, noOpComposable);
    }
}
