package app.enums;

import ej.j_2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import pd.c_2;

/**
 * Mode names are lowercase, and the annotation name and stored value are identical for each
 * constant.
 */
public enum LayoutMode {
    @j_2(name = "feed")
    FEED("feed"),


    @j_2(name = "grid")
    GRID("grid");


    @NotNull
    private final String value;

    private static final EnumEntries< LayoutMode > $ENTRIES = c_2.e1(values());

    LayoutMode(String str) {
        this.value = str;
    }
}
