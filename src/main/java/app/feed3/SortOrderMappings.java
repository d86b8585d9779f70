/*
 * Builds, once at class load, a table from SortKey ordinal to 1 for DATE, 2 for COMMENTS and 3 for
 * READS.
 */
package app.feed3;

import app.enums.SortKey;

// Ordinal lookup table for switches over SortOrder
public abstract class SortOrderMappings {
    public static final int[] $SwitchMap$types$SortOrder;

    static {
        int[] mapping = new int[SortKey.values().length];
        try {
            mapping[SortKey.DATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SortKey.COMMENTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Keys without an entry stay 0, as do listed keys whose constant is missing from the
        // loaded enum.
        try {
            mapping[SortKey.READS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$types$SortOrder = mapping;
    }
}
