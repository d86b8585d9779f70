package app.compose.lambdas;

import composables.ComposableLambda;

import app.commenteditor.ComposeUtils;

public abstract class AnimationSpecs {
    /**
     * The enter and exit specs wrap the up and bad snackbar contents. Each has its own fixed key.
     */
    public static final ComposableLambda enterSpec = ComposeUtils.composableLambda(ReadingLevelSnackbarContent.upSnackbarContent, false, 1193680611);
    public static final ComposableLambda exitSpec = ComposeUtils.composableLambda(ReadingLevelSnackbarContent.badSnackbarContent, false, 815121212);

    static {
        ComposeUtils.composableLambda(AchievementSnackbarContent.explorerAchieved, false, -1221797931);
        ComposeUtils.composableLambda(AchievementSnackbarContent.levelDropped, false, -1886596306);
    }
}
