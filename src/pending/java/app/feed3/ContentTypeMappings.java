package app.feed3;

import types.ContentType;

// Ordinal lookup table for switches over ContentType
public abstract class ContentTypeMappings {
    public static final int[] $SwitchMap$types$ContentType;

    static {
        // ARTICLE maps to 1 and POST to 2; other ContentType constants stay 0.
        int[] mapping = new int[ContentType.values().length];
        try {
            mapping[ContentType.ARTICLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentType.POST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$types$ContentType = mapping;
    }
}
