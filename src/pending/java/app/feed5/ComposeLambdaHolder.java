package app.feed5;

import app.commenteditor.ComposeUtils;

/**
 * Holds a single cached composable lambda instance.
 */
public abstract class ComposeLambdaHolder {

    /**
     * Created once when the class loads, so every caller shares this one instance.
     */
    public static final o5.a_2 composableLambda = ComposeUtils.createComposableLambda(HttpMethod.composableBlock, false, -1335089248);
}
