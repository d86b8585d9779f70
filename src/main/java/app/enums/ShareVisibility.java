/*
 * Three visibility levels that Moshi serializes as "all", "shares" and "none". Each constant
 * stores the same lowercase string in value, and $ENTRIES lists them in that order.
 */
package app.enums;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum ShareVisibility {
    @Json(name = "all")
    ALL("all"),


    @Json(name = "shares")
    SHARES("shares"),


    @Json(name = "none")
    NONE("none");


    @NotNull
    private final String value;

    private static final EnumEntries< ShareVisibility > $ENTRIES = EnumEntriesKt.enumEntries(values());

    ShareVisibility(String str) {
        this.value = str;
    }
}
