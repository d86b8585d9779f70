package app.feed3;

import types.SortOrder;

// Ordinal lookup table for switches over SortOrder
public abstract class SortOrderMappings {
    public static final int[] $SwitchMap$types$SortOrder;

    static {
        // DATE, COMMENTS and READS map to 1 to 3; any other constant, or one missing at runtime,
        // stays 0.
        int[] mapping = new int[SortOrder.values().length];
        try {
            mapping[SortOrder.DATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SortOrder.COMMENTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SortOrder.READS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$types$SortOrder = mapping;
    }
}
