/*
 * Wraps the shared empty PlaceholderContent once at class load as a composable content under a
 * fixed key.
 */
package app.article;

import app.commenteditor.ComposeUtils;

import lambdas.ComposableContent;

public abstract class PlaceholderStyles {

    public static final ComposableContent placeholderStyle;

    static {
        placeholderStyle = ComposeUtils.composableLambda(PlaceholderContent.INSTANCE, false, -1306002584);
    }
}
