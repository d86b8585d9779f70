package app.enums;

import ej.j_2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import pd.c_2;

/**
 * For each entry, the annotation name and stored value are the same lowercase string.
 */
public enum PuzzleStyle {
    @j_2(name = "snake")
    SNAKE("snake"),


    @j_2(name = "blocks")
    BLOCKS("blocks");


    @NotNull
    private final String value;

    private static final EnumEntries< PuzzleStyle > $ENTRIES = c_2.e1(values());

    PuzzleStyle(String str) {
        this.value = str;
    }
}
