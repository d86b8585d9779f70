/*
 * Holds contentLambda, built by ComposeUtils.composableLambdaInstance from
 * CloseButtonContent.INSTANCE with key -1953825410.
 */
package app.search;

import app.commenteditor.ComposeUtils;

public abstract class SearchComposables {
    public static final o5.a_2 contentLambda = ComposeUtils.composableLambdaInstance(CloseButtonContent.INSTANCE, false, -1953825410);
}
