/*
 * Wraps AchievementSnackbarContent bodies as keyed ComposableLambda objects. defaultSpec holds the
 * close icon, which ProgressSheetLambda passes as its button's content.
 */
package app.compose.lambdas;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TransitionSpecs {
    public static final ComposableLambda defaultSpec = ComposableLambdaKt.composableLambdaInstance(1532550082, false, AchievementSnackbarContent.closeButton);
    static {
        ComposableLambdaKt.composableLambdaInstance(1892466029, false, AchievementSnackbarContent.levelUp);
    }
}
