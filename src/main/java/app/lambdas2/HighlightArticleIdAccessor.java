/*
 * Singleton Kotlin property reference to Highlight's articleID, whose get casts its argument to
 * Highlight and returns getArticleID(), so other types throw ClassCastException.
 */
package app.lambdas2;

import ai.zalvilix.wire.models.Highlight;

public final class HighlightArticleIdAccessor extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final HighlightArticleIdAccessor INSTANCE = new HighlightArticleIdAccessor();

    public HighlightArticleIdAccessor() {
        super(Highlight.class, "articleID", "getArticleID()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((Highlight) obj).getArticleID();
    }
}
