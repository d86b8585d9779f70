/*
 * Holds one shared, untracked composable lambda, built once from AnimatedEffectLambda.CONTENT
 * under a fixed key.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LocalStyles {

    public static final androidx.compose.runtime.internal.ComposableLambda styles = ComposableLambdaKt.composableLambdaInstance(1815871301, false, AnimatedEffectLambda.CONTENT);

}
