/*
 * Creates three shared composable contents once at class load by wrapping the HIGHLIGHT, COMMENT
 * and SHARE entries of ArticleScreenSlots, each with false and its own fixed key, as header, body
 * and footer.
 */
package app.article;

import app.commenteditor.ComposeUtils;

import lambdas.ComposableContent;

public abstract class ArticleScreenStyles {

    public static final ComposableContent headerStyle;

    public static final ComposableContent bodyStyle;

    public static final ComposableContent footerStyle;

    static {
        ArticleScreenSlots composableLambdaInstance = ArticleScreenSlots.HIGHLIGHT;
        headerStyle = ComposeUtils.composableLambda(composableLambdaInstance, false,
                1304949475);
        bodyStyle = ComposeUtils.composableLambda(ArticleScreenSlots.COMMENT, false,
                2141657480);
        footerStyle = ComposeUtils.composableLambda(ArticleScreenSlots.SHARE, false,
                -954666305);
    }
}
