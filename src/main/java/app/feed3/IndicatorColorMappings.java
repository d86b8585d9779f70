/*
 * Builds, once at class load, a table from StatusColor ordinal to 1 for RED and 2 for GREEN. Every
 * other color stays 0, so a switch over it takes its default branch.
 */
package app.feed3;

import app.enums.StatusColor;

// Ordinal lookup table for switches over IndicatorColor
public abstract class IndicatorColorMappings {
    public static final int[] $SwitchMap$types$IndicatorColor;

    static {
        int[] mapping = new int[StatusColor.values().length];
        try {
            mapping[StatusColor.RED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StatusColor.GREEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$types$IndicatorColor = mapping;
    }
}
