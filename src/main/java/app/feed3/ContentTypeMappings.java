/*
 * Builds, once at class load, an array indexed by PostKind ordinal that gives ARTICLE the value 1
 * and POST the value 2; every other kind stays 0.
 */
package app.feed3;

import app.enums.PostKind;

// Ordinal lookup table for switches over ContentType
public abstract class ContentTypeMappings {
    public static final int[] $SwitchMap$types$ContentType;

    static {
        int[] mapping = new int[PostKind.values().length];
        try {
            mapping[PostKind.ARTICLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PostKind.POST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$types$ContentType = mapping;
    }
}
