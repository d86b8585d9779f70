package app.enums;

import ej.j_2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import pd.c_2;

/**
 * NONE is the string "none", not null. Each annotation name equals its stored value.
 */
public enum ShareVisibility {
    @j_2(name = "all")
    ALL("all"),


    @j_2(name = "shares")
    SHARES("shares"),


    @j_2(name = "none")
    NONE("none");


    @NotNull
    private final String value;

    private static final EnumEntries< ShareVisibility > $ENTRIES = c_2.e1(values());

    ShareVisibility(String str) {
        this.value = str;
    }
}
