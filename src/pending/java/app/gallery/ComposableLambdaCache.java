/*
 * Holds two shared values, built once when the class initialises, by passing
 * UserContentIconLambda.backIcon and moreOptions to ComposeUtils.composableLambda, each with its
 * own fixed key.
 */
package app.gallery;

import app.commenteditor.ComposeUtils;

public abstract class ComposableLambdaCache {
    public static final o5.a_2 lambdaPrimary = ComposeUtils.composableLambda(UserContentIconLambda.backIcon, false, -1413508196);
    public static final o5.a_2 lambdaSecondary = ComposeUtils.composableLambda(UserContentIconLambda.moreOptions, false, 51491800);
}
