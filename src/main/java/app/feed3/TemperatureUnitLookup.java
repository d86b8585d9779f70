/*
 * Fills, once at class load, a table from TempUnit ordinals to case numbers: CELSIUS gets 1,
 * FAHRENHEIT gets 2, and any other constant stays 0.
 */
package app.feed3;

import app.enums.TempUnit;

public abstract class TemperatureUnitLookup {
    public static final int[] $SwitchMap$units$TemperatureUnit;

    static {
        int[] is = new int[TempUnit.values().length];
        try {
            is[TempUnit.CELSIUS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TempUnit.FAHRENHEIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$units$TemperatureUnit = is;
    }
}
