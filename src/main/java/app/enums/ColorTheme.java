/*
 * Three colors that Moshi reads and writes as the lowercase JSON strings in their @Json names;
 * each constant also keeps that string in value.
 */
package app.enums;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum ColorTheme {
    @Json(name = "orange")
    ORANGE("orange"),


    @Json(name = "red")
    RED("red"),


    @Json(name = "gray")
    GRAY("gray");


    @NotNull
    private final String value;

    private static final EnumEntries< ColorTheme > $ENTRIES = EnumEntriesKt.enumEntries(values());

    ColorTheme(String str) {
        this.value = str;
    }
}
