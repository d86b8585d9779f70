/*
 * Holds three shared values built once at class initialisation. One comes from
 * UserContentIconLambda.placeholder and two from LazyItemContent, each passed with false and its
 * own fixed key.
 */
package app.gallery;

import app.commenteditor.ComposeUtils;

public abstract class ComposableLambdaRegistry {
    public static final o5.a_2 lambdaMain = ComposeUtils.composableLambda(UserContentIconLambda.placeholder, false, 1734494263);
    public static final o5.a_2 lambdaDetail = ComposeUtils.composableLambda(LazyItemContent.emptyItem, false, -1513818577);
    public static final o5.a_2 lambdaFooter = ComposeUtils.composableLambda(LazyItemContent.paddedItem, false, 1902870645);
}
