/*
 * Builds, once at class load, a table from LayoutDensity ordinal to 1–5 in the order SPARSE,
 * SPARSE_NO_SNIPPET, ULTRA_DENSE, DENSE, DENSE_TITLE_ONLY. Densities that are not listed map to 0.
 */
package app.feed3;

import app.enums.LayoutDensity;

// Ordinal lookup table for switches over FeedDensity
public abstract class FeedDensityMappings {
    public static final int[] $SwitchMap$types$FeedDensity;

    static {
        int[] mapping = new int[LayoutDensity.values().length];
        // Each entry is guarded on its own. If the loaded enum lacks a constant, its
        // NoSuchFieldError is ignored and the remaining entries are still filled.
        try {
            mapping[LayoutDensity.SPARSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LayoutDensity.SPARSE_NO_SNIPPET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LayoutDensity.ULTRA_DENSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LayoutDensity.DENSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LayoutDensity.DENSE_TITLE_ONLY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$types$FeedDensity = mapping;
    }
}
