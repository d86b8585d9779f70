/*
 * Singleton Kotlin property reference to Highlight's id, whose get casts its argument to Highlight
 * and returns getId(), throwing ClassCastException for other types.
 */
package app.lambdas2;

import ai.zalvilix.wire.models.Highlight;

public final class HighlightIdAccessor extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final HighlightIdAccessor INSTANCE = new HighlightIdAccessor();

    public HighlightIdAccessor() {
        super(Highlight.class, "id", "getId()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((Highlight) obj).getId();
    }
}
