/*
 * Holds one shared value built at class initialisation from UserContentIconLambda.aiBadge with a
 * fixed key.
 */
package app.gallery;

import app.commenteditor.ComposeUtils;

public abstract class ComposableLambdaHolder {
    public static final o5.a_2 lambdaInstance = ComposeUtils.composableLambda(UserContentIconLambda.aiBadge, false, -11330202);
}
