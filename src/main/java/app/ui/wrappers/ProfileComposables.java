/*
 * Holds EmailPlaceholderComposable.INSTANCE, wrapped once as a ComposableLambda with a fixed key
 * and tracking off.
 */
package app.ui.wrappers;

public abstract class ProfileComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda INSTANCE = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-298868951, false, EmailPlaceholderComposable.INSTANCE);
}
