package app.enums;

import ej.j_2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import pd.c_2;

/**
 * Unit names are lowercase, and the annotation name and stored value are identical for each
 * constant.
 */
public enum TempUnit {
    @j_2(name = "celsius")
    CELSIUS("celsius"),

    @j_2(name = "fahrenheit")
    FAHRENHEIT("fahrenheit");


    @NotNull
    private final String value;

    private static final EnumEntries< TempUnit > $ENTRIES = c_2.e1(values());

    TempUnit(String str) {
        this.value = str;
    }
}
