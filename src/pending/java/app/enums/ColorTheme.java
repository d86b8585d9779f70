package app.enums;

import ej.j_2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import pd.c_2;

/**
 * Color names are lowercase, and each annotation name equals the stored value of its constant.
 */
public enum ColorTheme {
    @j_2(name = "orange")
    ORANGE("orange"),


    @j_2(name = "red")
    RED("red"),


    @j_2(name = "gray")
    GRAY("gray");


    @NotNull
    private final String value;

    private static final EnumEntries< ColorTheme > $ENTRIES = c_2.e1(values());

    ColorTheme(String str) {
        this.value = str;
    }
}
