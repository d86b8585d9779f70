package app.feed3;

import types.IndicatorColor;

// Ordinal lookup table for switches over IndicatorColor
public abstract class IndicatorColorMappings {
    public static final int[] $SwitchMap$types$IndicatorColor;

    static {
        // Only RED (1) and GREEN (2) are mapped; any other IndicatorColor constant keeps 0.
        int[] mapping = new int[IndicatorColor.values().length];
        try {
            mapping[IndicatorColor.RED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IndicatorColor.GREEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$types$IndicatorColor = mapping;
    }
}
