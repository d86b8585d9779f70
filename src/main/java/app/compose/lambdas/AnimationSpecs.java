/*
 * Wraps two ReadingLevelSnackbarContent instances as ComposableLambda objects under fixed integer
 * keys, so they can serve as snackbar content elsewhere.
 */
package app.compose.lambdas;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AnimationSpecs {
    public static final ComposableLambda enterSpec = ComposableLambdaKt.composableLambdaInstance(1193680611, false, ReadingLevelSnackbarContent.upSnackbarContent);
    public static final ComposableLambda exitSpec = ComposableLambdaKt.composableLambdaInstance(815121212, false, ReadingLevelSnackbarContent.badSnackbarContent);

    static {
        ComposableLambdaKt.composableLambdaInstance(-1221797931, false, AchievementSnackbarContent.explorerAchieved);
        ComposableLambdaKt.composableLambdaInstance(-1886596306, false, AchievementSnackbarContent.levelDropped);
    }
}
