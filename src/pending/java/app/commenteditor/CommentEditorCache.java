package app.commenteditor;

import composables.ComposableLambda;

public abstract class CommentEditorCache {
    /**
     * Built once at class load, so every caller shares one wrapped placeholder lambda
     */
    public static final ComposableLambda placeholderLambda = ComposeUtils.composableLambdaInstance(PlaceholderContent.INSTANCE, false, 190980887);
}
