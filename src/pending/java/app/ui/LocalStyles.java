package app.ui;

import app.commenteditor.ComposeUtils;

public abstract class LocalStyles {

    /**
     * Created once at class initialization and shared by every reader of styles.
     */
    public static final app.composable.ComposableLambda styles = ComposeUtils.composableLambda(AnimatedEffectLambda.DISPOSABLE_EFFECT, false, 1815871301);

}
