/*
 * Two styles that Moshi reads and writes as "snake" and "blocks". The constructor copies the same
 * string into value, so the field and the @Json name stay equal.
 */
package app.enums;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum PuzzleStyle {
    @Json(name = "snake")
    SNAKE("snake"),


    @Json(name = "blocks")
    BLOCKS("blocks");


    @NotNull
    private final String value;

    private static final EnumEntries< PuzzleStyle > $ENTRIES = EnumEntriesKt.enumEntries(values());

    PuzzleStyle(String str) {
        this.value = str;
    }
}
