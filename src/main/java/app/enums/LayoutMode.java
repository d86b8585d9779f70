/*
 * Two layout choices that Moshi serializes as "feed" and "grid" through @Json. The constructor
 * stores the matching string in value.
 */
package app.enums;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum LayoutMode {
    @Json(name = "feed")
    FEED("feed"),


    @Json(name = "grid")
    GRID("grid");


    @NotNull
    private final String value;

    private static final EnumEntries< LayoutMode > $ENTRIES = EnumEntriesKt.enumEntries(values());

    LayoutMode(String str) {
        this.value = str;
    }
}
