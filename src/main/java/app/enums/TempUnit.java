/*
 * Two temperature units that Moshi maps to "celsius" and "fahrenheit" through @Json. The
 * constructor keeps the same string in value.
 */
package app.enums;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum TempUnit {
    @Json(name = "celsius")
    CELSIUS("celsius"),

    @Json(name = "fahrenheit")
    FAHRENHEIT("fahrenheit");


    @NotNull
    private final String value;

    private static final EnumEntries< TempUnit > $ENTRIES = EnumEntriesKt.enumEntries(values());

    TempUnit(String str) {
        this.value = str;
    }
}
