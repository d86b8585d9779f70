package app.compose.lambdas;

import composables.ComposableLambda;

import app.commenteditor.ComposeUtils;

public abstract class TransitionSpecs {
    /**
     * Wraps the close-button content under a fixed key. ProgressSheetLambda passes it to a button.
     */
    public static final ComposableLambda defaultSpec = ComposeUtils.composableLambda(AchievementSnackbarContent.closeButton, false, 1532550082);
    static {
        ComposeUtils.composableLambda(AchievementSnackbarContent.levelUp, false, 1892466029);
    }
}
