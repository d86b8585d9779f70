/*
 * Holds one shared composable lambda, created once at class load, that composes the
 * PlaceholderContent singleton under a fixed group key.
 */
package app.commenteditor;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CommentEditorCache {
    public static final ComposableLambda placeholderLambda = ComposableLambdaKt.composableLambdaInstance(190980887, false, PlaceholderContent.INSTANCE);
}
