package app.feed3;

import units.TemperatureUnit;

public abstract class TemperatureUnitLookup {
    public static final int[] $SwitchMap$units$TemperatureUnit;

    static {
        // Sized by the runtime enum, so every ordinal fits. A missing constant leaves its slot 0.
        int[] is = new int[TemperatureUnit.values().length];
        try {
            is[TemperatureUnit.CELSIUS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TemperatureUnit.FAHRENHEIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$units$TemperatureUnit = is;
    }
}
